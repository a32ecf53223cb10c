/*
 * Runs a cash ride to the invoice page with a receipt issued, then checks two ways out. Printing
 * goes to a ClientHandle attached to TripNavigation, which records the data it receives. Going
 * back registers the trip on the server and leaves the next trip inactive. The receipt's PDF is
 * rendered through a shadow of PdfProcessor, so the page size the printing code scales is fixed.
 */
package app.ui.receipt

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import android.Manifest
import app.client.ClientHandle
import app.models.PageMain
import app.util.AppUtils
import app.navigation.TripNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import pl.seldetix.ralteria.MainActivity
import testing.StandInApp
import testing.click
import testing.enabled
import testing.freeRide
import testing.screenTexts
import testing.waitFor

/** The invoice page after a ride: the receipt's print job (the first-commit PrintReceiptAction, ReceiptPrinter and PrintStatusHandler) on the printer stand-in, and its way back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReceiptPrintTest.ShadowPdfProcessor::class])
class ReceiptPrintTest {
    /** pdfium, which Robolectric lacks: a document is one blank page of 288 x 432 points. */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    class ShadowPdfProcessor {
        @Implementation fun __constructor__() {}
        @Implementation fun create(input: ParcelFileDescriptor, params: LoadParams?) {}
        /**
         * A single page, so the whole receipt comes out as one image split into strips.
         */
        @Implementation fun getNumPages() = 1
        @Implementation fun retainPage(index: Int) {}
        @Implementation fun releasePage(index: Int) {}
        @Implementation fun getPageWidth(index: Int) = 288
        @Implementation fun getPageHeight(index: Int) = 432
        @Implementation fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {}
    }

    private val standIn = StandInApp()

    @After fun stop() {
        // attached lives on TripNavigation rather than on the test, so it is cleared here lest a
        // handle reach the next test.
        TripNavigation.attached = null
        standIn.stop()
    }

    /** A free ride from the main page, stopped and paid in cash with a receipt: the invoice page then shows the receipt issued. */
    private fun receiptIssued(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, so the app already holds it when the ride starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        standIn.prepare("""{"user":"taxi1","password":"haslo1","idCar":"V1","priceListName":"Warszawa"}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.appModel.page().page == PageMain }
        // The 2400.0 is the 2.4 km that the price check in the back test counts on.
        activity.freeRide(0.0, 10.0, 2400.0)
        activity.click("Zakończ kurs")
        activity.click("OK")
        activity.click("Gotówka")
        activity.click("Wystaw paragon")
        // The receipt number carries the current year and sequence 1 on this freshly prepared
        // server.
        waitFor { "Paragon PAR/${java.time.Year.now()}/1" in activity.screenTexts() }
        return activity
    }

    @Test
    fun theInvoicePagesPrintFetchesTheReceiptAndPrintsItInStrips() {
        // Attached before the activity starts so the print action finds this handle; received must
        // hold exactly one message, the whole print job.
        val printer = ClientHandle().also { TripNavigation.attached = it }
        val activity = receiptIssued()
        activity.click("Drukuj")
        waitFor { "Wydrukowano paragon" in activity.screenTexts() }
        // Print is enabled again once the job is done.
        assertTrue(activity.enabled("Drukuj"))
        // 288 x 432 scaled to the paper's 576 dots is 864 high: strips of 256, 256, 256 and 96.
        assertEquals(listOf("0048000001", "0048000001", "0048000001", "0048006000"),
            Regex("<img>1D7630(\\w{10})").findAll(printer.received.single()).map { it.groupValues[1] }.toList())
    }

    @Test
    fun theInvoicePagesBackRegistersTheTripAndTheNextTripOffersTheSyncedSurcharges() {
        val activity = receiptIssued()
        val model = activity.appModel
        // Read before leaving the page, since afterwards the trip is no longer active.
        val price = model.fareController.getState().totalPrice
        activity.click("Wróć")
        // Back sends the trip to the server, whose single stored trip must carry kwota equal to
        // the meter's total within 1e-9.
        waitFor { standIn.server.trips.isNotEmpty() }
        assertTrue(price > 8.0)  // the starting price and the 2.4 km
        assertEquals(price, standIn.server.trips.values.single()["kwota"].toString().toDouble(), 1e-9)
        waitFor { model.page().page == PageMain }
        assertFalse(model.trip().isActive())
        // Neither the running-trip label nor the old price stays on the main page.
        assertFalse(activity.screenTexts().any { it == "Kurs w toku" || it == AppUtils.formatPrice(price) + " zł" })
        activity.click("dodatki ...")  // the next trip offers the synced surcharges, as the login's trip did
        assertTrue(activity.screenTexts().containsAll(listOf("Bagaż", "Zwierzę", "Lotnisko")))
    }
}
