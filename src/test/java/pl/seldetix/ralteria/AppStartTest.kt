package pl.seldetix.ralteria

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import app.models.PageLogin
import app.models.PageMain
import app.viewmodel.coroutines.CreateTrip
import app.viewmodel.coroutines.PermissionViewModel
import app.viewmodel.coroutines.ViewModelBinder
import app.viewmodel.coroutines.loginFlow
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind
import ralteria.commonModels.DateTime
import ralteria.commonModels.PaymentMethod
import ralteria.commonModels.XPoint
import ralteria.commonModels.XSurcharge
import ralteria.commonModels.XTrip
import ralteria.commonModels.XTripPrice
import ralteria.commonModels.totalPrice
import standin.server.Seed
import standin.server.StandInServer

/** The start as MainActivity makes it: AppViewModel bound through bindService, the company's stand-in server on this machine. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    private val base = "http://127.0.0.1:${server.start(0)}"
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = server.stop()

    /** The settings point at the stand-in server; the stored parameters hold a driver who logged in before. */
    private fun bind(user: String, password: String): AppViewModel {
        // Android runs the manifest's providers before anything else; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("api", "$base/api").putString("dispatch", "$base/api").putString("update", "$base/x-aktualizacja")
            .putString("localParameters", """{"user":"$user","password":"$password","idCar":"V1"}""").commit()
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
        return bound!!
    }

    /** Runs the start's own path (what the first page starts once permissions are granted) until [done]. */
    private fun start(model: AppViewModel, done: () -> Boolean) {
        model.mainScope.launch { loginFlow(model.updateServiceRef(), PermissionViewModel(model)) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun theDriverIsLoggedInAndWarnedThatTheServiceIsUnpaid() {
        val model = bind("taxi1", "haslo1")
        start(model) { model.page().page == PageMain }
        assertEquals(PageMain, model.page().page)
        assertEquals("Jan Kowalski", model.accountModel.accountState.driver.driverName)
        assertTrue(model.accountModel.accountState.driver.notPaid)
        assertTrue(model.accountModel.warningVisible)
    }

    @Test
    fun aFinishedTripIsSentToTheServerWithTheAppsPrice() {
        val model = bind("taxi1", "haslo1")
        start(model) { model.page().page == PageMain }
        val started = LocalDateTime.of(2025, 3, 1, 10, 0, 5)
        model.updateTrip(XTrip.forDriver(model.accountStore.current().driver).copy(
            uidTrip = "T-1", startTripDate = DateTime(started), endTripDate = DateTime(started.plusMinutes(20)),
            price = XTripPrice(price = 40.0, priceSurcharge = 5.0, routeLength = 7200), priceWaitingTime = 5.5,
            methodOfPayment = PaymentMethod.Card, surcharges = listOf(XSurcharge("b", 5.0, "Bagaż")),
            addressList = listOf(Address(city = "Warszawa", street = "Marszałkowska", number = "1", type = AddressKind.Address,
                location = XPoint(21.01, 52.23))),
        ))
        assertEquals(45.5, model.currentTrip().totalPrice, 1e-9)
        runBlocking { CreateTrip(model, model.currentTrip()).run() }
        val sent = server.trips.getValue("taxi1/T-1")
        assertEquals(model.currentTrip().totalPrice, sent["kwota"]!!.jsonPrimitive.double, 1e-9)
        assertEquals("K1", sent["kierowca"]!!.jsonPrimitive.content)
        assertEquals("V1", sent["id_woz"]!!.jsonPrimitive.content)
        assertEquals("2025-03-01T10:20:05", sent["koniec_kursu"]!!.jsonPrimitive.content)
        assertEquals("Bagaż", sent["doplaty"]!!.jsonArray[0].jsonObject["nazwa"]!!.jsonPrimitive.content)
        assertEquals("Marszałkowska 1, Warszawa", sent["adresy"]!!.jsonArray[0].jsonObject["adres"]!!.jsonPrimitive.content)
        assertEquals("K1", sent["id_tran"]!!.jsonPrimitive.content)
    }

    @Test
    fun aWrongPasswordOpensTheLoginPageWithItsMessage() {
        val model = bind("taxi1", "nie-to")
        start(model) { model.page().page == PageLogin }
        assertEquals(PageLogin, model.page().page)
        assertEquals(R.string.login_wrong_user, model.page().errorResourceID)
    }
}
