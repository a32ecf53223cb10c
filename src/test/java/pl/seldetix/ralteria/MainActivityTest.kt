package pl.seldetix.ralteria

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.os.Looper
import app.handlers.ConnectionHub
import app.models.PageInitial
import app.models.PageLogin
import app.models.PageMain
import app.models.PageTaxometrOrder
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import pl.seldetix.ralteria.viewmodels.AppViewModel
import standin.server.Seed
import standin.server.StandInServer
import standin.xpanel.XPanelTerminal
import testing.click
import testing.screenTexts
import testing.typeInto

/**
 * The start: MainActivity under Robolectric, binding AppViewModel through bindService as it does, with the
 * company's stand-in server on this machine and the app's settings pointing at it.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    private val base = "http://127.0.0.1:${server.start(0)}"
    private val app = RuntimeEnvironment.getApplication()

    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() = server.stop()

    private fun launch(xPanel: Boolean = false, driver: Boolean = false): MainActivity {
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("api", "$base/api").putString("dispatch", "$base/api").putString("update", "$base/x-aktualizacja")
            .apply { if (xPanel) putString("xpanel_port", "0").putString("localParameters", """{"useXPanel":true}""") }
            .apply { if (driver) putString("localParameters", """{"user":"taxi1","password":"haslo1","idCar":"V1"}""") }.commit()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        val service = Robolectric.buildService(AppViewModel::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppViewModel::class.java), service.onBind(null))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
    }

    private fun MainActivity.waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The README's start command: prints the first page and what it shows (and saves it as target/start.png), the stand-in terminal's registration with the app's X-Panel server, and the page the start ends on. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun start() {
        val activity = launch(xPanel = true)
        val texts = activity.screenTexts()
        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("First page: " + activity.appModel.page().page)
        texts.forEach(::println)
        val hub = activity.appModel.connection.hub as ConnectionHub
        runBlocking {
            val terminal = XPanelTerminal("127.0.0.1", hub.scope.engine.resolvedConnectors().first().port).apply { connect() }
            println("X-Panel terminal registered: " + terminal.register(312)); terminal.close()
        }
        assertEquals(PageInitial, activity.appModel.page().page)
        assertTrue("Ralteria" in texts)
        // The first page's start ends on the login page: no driver is stored.
        activity.waitFor { activity.appModel.page().page != PageInitial }
        println("Then: " + activity.appModel.page().page)
        activity.screenTexts().forEach(::println)
    }

    /** No stored driver: the start ends on the login page; a wrong password shows why, the right one opens the main page, unpaid. */
    @Test
    fun theDriverLogsInOnTheLoginPage() {
        val activity = launch()
        activity.waitFor { activity.appModel.page().page == PageLogin }
        activity.typeInto("Użytkownik", "taxi1")
        activity.typeInto("Hasło", "nie-to")
        activity.typeInto("Numer pojazdu", "V1")
        activity.click("Zaloguj")
        activity.waitFor { "Nieprawidłowy użytkownik lub hasło" in activity.screenTexts() }
        assertEquals(PageLogin, activity.appModel.page().page)
        activity.typeInto("Hasło", "haslo1")
        activity.click("Zaloguj")
        activity.waitFor { activity.appModel.page().page == PageMain }
        assertTrue("Taksometr" in activity.screenTexts())
        assertTrue(activity.appModel.accountModel.accountState.driver.notPaid)
    }

    /** A message from the company, brought by an intent, opens a dialog on the main page; closing it clears the message. */
    @Test
    fun aMessageFromAnIntentShowsInADialog() {
        val activity = launch(driver = true)
        activity.waitFor { activity.appModel.page().page == PageMain }
        controller.newIntent(Intent().putExtra("type", "message").putExtra("title", "Uwaga").putExtra("message", "Objazd na moście"))
        activity.waitFor { "Objazd na moście" in activity.screenTexts() }
        assertTrue("Uwaga" in activity.screenTexts())
        activity.click("OK")
        activity.waitFor { "Objazd na moście" !in activity.screenTexts() }
        assertFalse("Objazd na moście" in activity.screenTexts())
        assertFalse(activity.appModel.systemMessage.value.isValid())
    }

    /** An order brought by an intent with a price becomes the trip (phone kept as digits) and opens the meter's order page. */
    @Test
    fun anOrderFromAnIntentBecomesTheTrip() {
        val activity = launch(driver = true)
        activity.waitFor { activity.appModel.page().page == PageMain }
        controller.newIntent(Intent().putExtra("orderId", 7).putExtra("pickUp_address", "Marszałkowska 1")
            .putExtra("destination_address", "Lotnisko").putExtra("price", 45.0).putExtra("passenger_phone", "+48 600-700-800"))
        activity.waitFor { activity.appModel.page().page == PageTaxometrOrder }
        val trip = activity.appModel.trip()
        assertEquals(7, trip.opstIdOrder)
        assertEquals("+48600700800", trip.customerPhoneNumber)
        assertEquals(listOf("Marszałkowska 1", "Lotnisko"), trip.addressList.map { it.name })
    }
}
