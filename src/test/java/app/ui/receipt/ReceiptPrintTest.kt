package app.ui.receipt

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.mutableStateOf
import app.client.ClientHandle
import app.model.Invoice
import app.navigation.TripNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testing.ReplyServer
import testing.StandInApp
import testing.waitFor

/** A receipt's print job (the first-commit PrintReceiptAction, ReceiptPrinter and PrintStatusHandler) on the printer stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReceiptPrintTest.ShadowPdfProcessor::class])
class ReceiptPrintTest {
    /** pdfium, which Robolectric lacks: a document is one blank page of 288 x 432 points. */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    class ShadowPdfProcessor {
        @Implementation fun __constructor__() {}
        @Implementation fun create(input: ParcelFileDescriptor, params: LoadParams?) {}
        @Implementation fun getNumPages() = 1
        @Implementation fun retainPage(index: Int) {}
        @Implementation fun releasePage(index: Int) {}
        @Implementation fun getPageWidth(index: Int) = 288
        @Implementation fun getPageHeight(index: Int) = 432
        @Implementation fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {}
    }

    private val standIn = StandInApp()

    @After fun stop() {
        TripNavigation.attached = null
        standIn.stop()
    }

    @Test
    fun theReceiptIsFetchedAndPrintedInStrips() {
        val printer = ClientHandle().also { TripNavigation.attached = it }
        val model = standIn.bind(StandInApp.DRIVER)
        val printing = mutableStateOf(true)
        val status = mutableStateOf("")
        ReplyServer("%PDF-1.4").use { receipt ->
            PrintReceiptAction(model, Invoice(receipt.url), printing, model, status).invoke()
            waitFor { status.value == "Wydrukowano paragon" }
        }
        assertEquals("Wydrukowano paragon", status.value)
        assertFalse(printing.value)
        // 288 x 432 scaled to the paper's 576 dots is 864 high: strips of 256, 256, 256 and 96.
        assertEquals(listOf("0048000001", "0048000001", "0048000001", "0048006000"),
            Regex("<img>1D7630(\\w{10})").findAll(printer.received.single()).map { it.groupValues[1] }.toList())
    }
}
