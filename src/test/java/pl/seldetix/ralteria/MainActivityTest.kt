/*
 * Starts MainActivity under Robolectric against StandInApp's server and drives it as a driver
 * would: through the first page, the login form, and intents that bring a company message or an
 * order. Each test first prepares the app's settings and service, then builds the activity, whose
 * start binds the prepared AppViewModel. The tests then read pages and texts from the model and
 * from the Compose semantics tree while waitFor steps the main looper.
 */
package pl.seldetix.ralteria

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.os.Looper
import app.handlers.ConnectionHub
import app.models.PageInitial
import app.models.PageLogin
import app.models.PageMain
import app.models.PageTaxometrMenu
import app.models.PriceState
import app.viewmodel.coroutines.PageState
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import pl.seldetix.ralteria.viewmodels.AppViewModel
import standin.xpanel.XPanelTerminal
import testing.click
import testing.mainPageSynced
import testing.screenTexts
import testing.typeInto
import testing.StandInApp
import testing.waitFor

/**
 * The start: MainActivity under Robolectric, binding AppViewModel through bindService as it does, with the
 * company's stand-in server on this machine and the app's settings pointing at it.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val standIn = StandInApp()

    /**
     * Set by launch, or by the test that builds the activity itself; stop() uses it, so every test
     * must build an activity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * The activity is destroyed before StandInApp ends the service and the server.
     */
    @After fun stop() {
        controller.pause().stop().destroy()
        standIn.stop()
    }

    /**
     * A stored driver wins over the X-Panel setting; with neither, no local parameters are stored
     * and the start ends on the login page. For X-Panel the port setting is 0, and start() reads
     * back the port actually bound from the hub's engine.
     */
    private fun launch(xPanel: Boolean = false, driver: Boolean = false): MainActivity {
        when {
            driver -> standIn.prepare(StandInApp.DRIVER)
            xPanel -> standIn.prepare("""{"useXPanel":true}""", "xpanel_port" to "0")
            else -> standIn.prepare(null)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
    }

    /** The README's start command: prints the first page and what it shows (and saves it as target/start.png), the stand-in terminal's registration with the app's X-Panel server, and the page the start ends on. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun start() {
        val activity = launch(xPanel = true)
        val texts = activity.screenTexts()
        val view = activity.window.decorView
        // Drawing the decor view into a bitmap needs the native graphics mode set on this test.
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("First page: " + activity.appModel.page().page)
        texts.forEach(::println)
        val hub = activity.appModel.connection.hub as ConnectionHub
        runBlocking {
            // A terminal connects over loopback to the port the app's X-Panel server bound,
            // registers, and disconnects.
            val terminal = XPanelTerminal("127.0.0.1", hub.scope.engine.resolvedConnectors().first().port).apply { connect() }
            println("X-Panel terminal registered: " + terminal.register(312)); terminal.close()
        }
        assertEquals(PageInitial, activity.appModel.page().page)
        assertTrue("Ralteria" in texts)
        // The first page's start ends on the login page: no driver is stored.
        waitFor { activity.appModel.page().page != PageInitial }
        println("Then: " + activity.appModel.page().page)
        activity.screenTexts().forEach(::println)
    }

    /** No stored driver: the start ends on the login page; a wrong password shows why, the right one opens the main page, unpaid. */
    @Test
    fun theDriverLogsInOnTheLoginPage() {
        val activity = launch()
        waitFor { activity.appModel.page().page == PageLogin }
        activity.typeInto("Użytkownik", "taxi1")
        activity.typeInto("Hasło", "nie-to")
        activity.typeInto("Numer pojazdu", "V1")
        activity.click("Zaloguj")
        // With the wrong password the login page stays open and shows the server's refusal.
        waitFor { "Nieprawidłowy użytkownik lub hasło" in activity.screenTexts() }
        assertEquals(PageLogin, activity.appModel.page().page)
        activity.typeInto("Hasło", "haslo1")
        activity.click("Zaloguj")
        waitFor { activity.appModel.page().page == PageMain }
        // A speed reading ending in km/h marks the main page's content, and the seed's taxi1 logs
        // in marked unpaid.
        assertTrue(activity.screenTexts().any { it.endsWith(" km/h") })
        assertTrue(activity.appModel.accountModel.accountState.driver.notPaid)
    }

    /** A message from the company, brought by an intent, opens a dialog on the main page; closing it clears the message. */
    @Test
    fun aMessageFromAnIntentShowsInADialog() {
        val activity = launch(driver = true)
        waitFor { activity.appModel.page().page == PageMain }
        // newIntent hands the extras to the running activity, as with a message delivered while
        // the app is open.
        controller.newIntent(Intent().putExtra("type", "message").putExtra("title", "Uwaga").putExtra("message", "Objazd na moście"))
        waitFor { "Objazd na moście" in activity.screenTexts() }
        assertTrue("Uwaga" in activity.screenTexts())
        activity.click("OK")
        waitFor { "Objazd na moście" !in activity.screenTexts() }
        assertFalse("Objazd na moście" in activity.screenTexts())
        // Closing the dialog leaves the model's system message invalid, so the message is not
        // shown again.
        assertFalse(activity.appModel.systemMessage.value.isValid())
    }

    /**
     * An order brought by an intent with a price becomes the trip (phone kept as digits), whose price the price-to-accept page
     * offers; accepted, the trip page opens with the trip under way and its meter running.
     */
    @Test
    fun anOrderFromAnIntentIsOfferedAndAcceptedIntoATripUnderWay() {
        val activity = launch(driver = true)
        // Waits for the synced price list, not just the main page, so that the accepted trip
        // starts the meter.
        waitFor { activity.appModel.mainPageSynced() }
        controller.newIntent(Intent().putExtra("orderId", 7).putExtra("pickUp_address", "Marszałkowska 1")
            .putExtra("destination_address", "Lotnisko").putExtra("price", 45.0).putExtra("passenger_phone", "+48 600-700-800"))
        waitFor { activity.appModel.page().page == PageTaxometrMenu }
        val trip = activity.appModel.trip()
        assertEquals(7, trip.opstIdOrder)
        // The phone keeps its plus sign and loses its spaces and dashes: +48 600-700-800 becomes
        // +48600700800.
        assertEquals("+48600700800", trip.customerPhoneNumber)
        assertEquals(listOf("Marszałkowska 1", "Lotnisko"), trip.addressList.map { it.name })
        // The price button shows 45.0 with two decimals and the złoty sign; clicking it accepts
        // the offered price.
        activity.click("45.00 zł")
        waitFor { activity.appModel.fareController.getState().state == PriceState.Works }
        assertEquals(PageState.PriceAcceptedState, activity.appModel.page().page)
        assertTrue(activity.appModel.trip().isInProgress())
        assertTrue("Zakończ kurs" in activity.screenTexts())
    }

    /** The order that opened the app is offered once: turned down, it doesn't come back when the driver leaves the app and returns. */
    @Test
    fun theOrderThatOpenedTheAppIsOfferedOnce() {
        standIn.prepare(StandInApp.DRIVER)
        // The order's extras go into the launching intent, so the activity gets them at creation
        // rather than through newIntent.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("orderId", 7)
            .putExtra("pickUp_address", "Marszałkowska 1").putExtra("destination_address", "Lotnisko").putExtra("price", 45.0)).setup()
        val activity = controller.get()
        waitFor { activity.appModel.page().page == PageTaxometrMenu }
        // Back turns the offer down and returns to the main page.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.appModel.page().page == PageMain }
        // Leaving and returning runs the activity's lifecycle again with the same launching
        // intent. Idling the looper lets any repeated offer happen before the asserts.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PageMain, activity.appModel.page().page)
        // An opstIdOrder of 0 means the trip holds no order.
        assertEquals(0, activity.appModel.trip().opstIdOrder)
    }
}
