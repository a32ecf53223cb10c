package pl.seldetix.ralteria

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import app.models.PageInvoice
import app.models.PageMain
import app.viewmodel.coroutines.PermissionViewModel
import app.viewmodel.coroutines.ViewModelBinder
import app.viewmodel.coroutines.invoiceSaveCoroutine
import app.viewmodel.coroutines.loginFlow
import app.viewmodel.coroutines.sendSmsCoroutine
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.DateTime
import ralteria.commonModels.PaymentMethod
import ralteria.commonModels.TripPrice
import ralteria.commonModels.XTrip
import standin.server.Seed
import standin.server.StandInServer

/** The invoice and SMS jobs of a logged-in driver, against the company's stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InvoiceAndSmsTest {
    private val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    private val base = "http://127.0.0.1:${server.start(0)}"
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** AppViewModel bound as MainActivity binds it, logged in as taxi1 through the start's own path. */
    private fun loggedIn(): AppViewModel {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("api", "$base/api").putString("dispatch", "$base/api").putString("update", "$base/x-aktualizacja")
            .putString("localParameters", """{"user":"taxi1","password":"haslo1","idCar":"V1"}""").commit()
        val service = Robolectric.buildService(AppViewModel::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppViewModel::class.java), service.onBind(null))
        var bound: AppViewModel? = null
        app.bindService(Intent(app, AppViewModel::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                bound = (binder as ViewModelBinder).viewModel
            }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        shadowOf(Looper.getMainLooper()).idle()
        val model = bound!!
        model.mainScope.launch { loginFlow(model.updateServiceRef(), PermissionViewModel(model)) }
        idleUntil { model.page().page == PageMain }
        assertEquals(PageMain, model.page().page)
        return model
    }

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
        model.mainScope.launch { model.invoiceSaveCoroutine(true, trip, model) }
        idleUntil { model.page().page == PageInvoice }

        val doc = server.docs.values.single()
        assertEquals("faktura", doc.kind)
        assertEquals("45.5", doc.request["kwota"].toString())
        assertEquals("5300", doc.request["trasa_dlugosc"].toString())
        assertEquals("\"5260250274\"", doc.request["nip"].toString())
        assertEquals("\"2026-03-02T10:15:00\"", doc.request["start_kursu"].toString())
        assertEquals("klient@example.com", server.mailSent.single().first)
        assertEquals(PageInvoice, model.page().page)
        val invoice = model.trip().invoice!!
        assertFalse(invoice.isError)
        assertTrue(invoice.isInvoice)
        assertEquals(doc.idTran, invoice.idInvoice)
        assertEquals("Faktura ${doc.number}", invoice.resultText)
        assertEquals("$base/dokument/${doc.idTran}", invoice.urlInvoice)
        assertEquals("$base/d/${doc.token}", invoice.urlPrintedInvoice)
    }

    @Test
    fun anSmsGoesThroughTheCompanyAndAWrongNumberIsToldToTheDriver() {
        val model = loggedIn()
        val driver = model.loginState.get().driver
        assertTrue(driver.sendSmsViaXFirma)
        val text = Ref.ObjectRef<String>().apply { element = "Taksówka 101 czeka" }
        var done = false
        model.mainScope.launch { model.sendSmsCoroutine(driver, model, XTrip(customerPhoneNumber = "600 100 200"), text); done = true }
        idleUntil { done }
        assertEquals(listOf("600100200" to "Taksówka 101 czeka"), server.smsSent.toList())
        assertNull(ShadowToast.getLatestToast())

        done = false
        model.mainScope.launch { model.sendSmsCoroutine(driver, model, XTrip(customerPhoneNumber = "12"), text); done = true }
        idleUntil { done }
        assertEquals(1, server.smsSent.size)
        assertEquals(app.getString(R.string.podanie_dojazdu_nie_wyslano_sms), ShadowToast.getTextOfLatestToast())
    }
}
