/*
 * Logs a driver in through StandInApp.start, then runs the invoice and SMS coroutines directly on
 * the model's main scope. Each test checks both what the server received and what the model shows.
 * Each coroutine runs while waitFor steps the main looper, so the test waits on a page change or a
 * done flag rather than joining the job.
 */
package pl.seldetix.ralteria

import app.models.PageInvoice
import app.models.PageMain
import app.viewmodel.coroutines.invoiceSaveCoroutine
import app.viewmodel.coroutines.sendSmsCoroutine
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.DateTime
import ralteria.commonModels.PaymentMethod
import ralteria.commonModels.TripPrice
import ralteria.commonModels.XTrip
import testing.StandInApp
import testing.waitFor

/** The invoice and SMS jobs of a logged-in driver, against the company's stand-in standIn.server. */
@RunWith(RobolectricTestRunner::class)
class InvoiceAndSmsTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()
    private val app = RuntimeEnvironment.getApplication()

    /** AppViewModel bound as MainActivity binds it, logged in as taxi1 through the start's own path. */
    private fun loggedIn() = standIn.start().also { assertEquals(PageMain, it.page().page) }

    @Test
    fun aFinishedTripGetsItsInvoiceAndTheInvoicePageOpens() {
        val model = loggedIn()
        val start = LocalDateTime.of(2026, 3, 2, 10, 15, 0)
        val trip = XTrip(
            uidTrip = "T-77", startTripDate = DateTime(start), endTripDate = DateTime(start.plusMinutes(20)),
            price = TripPrice(priceOK = true, price = 42.0, routeLength = 5300), priceWaitingTime = 3.5,
            customerNIP = "5260250274", customerEmail = "klient@example.com", invoiceRequest = true,
            methodOfPayment = PaymentMethod.Card,
        )
        // Launched on the model's own scope; waitFor then steps the main looper until the invoice
        // page opens.
        model.mainScope.launch { model.invoiceSaveCoroutine(true, trip, model) }
        waitFor { model.page().page == PageInvoice }

        val doc = standIn.server.docs.values.single()
        assertEquals("faktura", doc.kind)
        // The amount sent is the trip price plus the waiting-time price: 42.0 + 3.5 = 45.5.
        assertEquals("45.5", doc.request["kwota"].toString())
        assertEquals("5300", doc.request["trasa_dlugosc"].toString())
        // The toString of a JSON element keeps the quotes of a string, so the NIP and the start
        // time go as strings, while the amount and the route length go as numbers.
        assertEquals("\"5260250274\"", doc.request["nip"].toString())
        assertEquals("\"2026-03-02T10:15:00\"", doc.request["start_kursu"].toString())
        assertEquals("klient@example.com", standIn.server.mailSent.single().first)
        assertEquals(PageInvoice, model.page().page)
        // The saved invoice carries the server document's id, and its two links are built from the
        // server base with that id and with the document's token.
        val invoice = model.trip().invoice!!
        assertFalse(invoice.isError)
        assertTrue(invoice.isInvoice)
        assertEquals(doc.idTran, invoice.idInvoice)
        assertEquals("Faktura ${doc.number}", invoice.resultText)
        assertEquals("${standIn.base}/dokument/${doc.idTran}", invoice.urlInvoice)
        assertEquals("${standIn.base}/d/${doc.token}", invoice.urlPrintedInvoice)
    }

    @Test
    fun anSmsGoesThroughTheCompanyAndAWrongNumberIsToldToTheDriver() {
        val model = loggedIn()
        val driver = model.loginState.get().driver
        assertTrue(driver.sendSmsViaXFirma)
        // sendSmsCoroutine takes the text through a Ref holder, so the text is wrapped here.
        val text = Ref.ObjectRef<String>().apply { element = "Taksówka 101 czeka" }
        var done = false
        // done is set only after the coroutine returns, and waitFor watches it.
        model.mainScope.launch { model.sendSmsCoroutine(driver, model, XTrip(customerPhoneNumber = "600 100 200"), text); done = true }
        waitFor { done }
        // The phone number reaches the server with its spaces removed.
        assertEquals(listOf("600100200" to "Taksówka 101 czeka"), standIn.server.smsSent.toList())
        assertNull(ShadowToast.getLatestToast())

        done = false
        // A two-digit number is not sent: the count stays at one and the driver gets a toast.
        model.mainScope.launch { model.sendSmsCoroutine(driver, model, XTrip(customerPhoneNumber = "12"), text); done = true }
        waitFor { done }
        assertEquals(1, standIn.server.smsSent.size)
        assertEquals(app.getString(R.string.podanie_dojazdu_nie_wyslano_sms), ShadowToast.getTextOfLatestToast())
    }
}
