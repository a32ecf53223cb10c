/*
 * Drives the app's X-Panel server through a terminal client on the loopback, checking the accepted
 * and refused protocol versions, GetInfo answered from the timer model's state, and the screen
 * messages pushed on each page change. The view model comes from a built MainActivity, or else
 * from the AppViewModel service with preferences set to use the X-Panel on port 0. The terminal
 * connects lazily to whatever port the hub's engine bound. Since the app answers on the main
 * thread, the main looper is stepped by hand while the terminal waits.
 */
package app.handlers

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.MutableState
import app.models.PageLogin
import app.models.PageMain
import app.models.PagePriceData
import app.models.PageTaxometrMenu
import app.viewmodel.coroutines.TimerViewModel
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.seldetix.ralteria.MainActivity
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XSurcharge
import standin.xpanel.XPanelTerminal
import testing.StandInApp
import testing.click
import testing.typeInto
import testing.waitFor

/** The terminal against the server AppViewModel starts when its settings use the X-Panel (on a free port here). */
@RunWith(RobolectricTestRunner::class)
class XPanelHandshakeTest {
    /** MainActivity against the company's stand-in server, where a test starts it; else the service alone. */
    private var standIn: StandInApp? = null
    private var activity: ActivityController<MainActivity>? = null
    /**
     * Resolved on first use, so a test that builds an activity must assign activity before
     * anything reads model; the service path commits the preferences before the service is created
     * so its start sees useXPanel and port 0.
     */
    private val model by lazy {
        activity?.get()?.appModel ?: RuntimeEnvironment.getApplication().let { app ->
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
            app.getSharedPreferences(app.packageName, 0).edit()
                .putString("xpanel_port", "0").putString("localParameters", """{"useXPanel":true}""").commit()
            Robolectric.buildService(AppViewModel::class.java).create().get()
        }
    }
    /**
     * The cast exposes the hub's scope, pending requests and session check, which the tests read
     * directly.
     */
    private val hub by lazy { model.connection.hub as ConnectionHub }

    /**
     * Port 0 lets the engine pick a free port, so the terminal asks the engine for the port its
     * first connector actually bound.
     */
    private val terminal by lazy {
        runBlocking { XPanelTerminal("127.0.0.1", hub.scope.engine.resolvedConnectors().first().port).apply { connect() } }
    }

    /**
     * The terminal closes before the engine stops; then the activity, if one was built, runs down
     * its lifecycle and the test server, if prepared, stops.
     */
    @After
    fun stop() {
        runBlocking { terminal.close() }
        hub.scope.engine.stop(0, 0)
        activity?.pause()?.stop()?.destroy()
        standIn?.stop()
    }

    @Test
    fun version3xxIsAccepted() = runBlocking {
        // register sends the version and returns the first reply; an ack with message id 1 and no
        // result field means the version was accepted.
        val reply = terminal.register(312)!!
        assertEquals("XPanelRegisterAck", reply["type"]!!.jsonPrimitive.content)
        assertEquals(1, reply["_idMessage"]!!.jsonPrimitive.content.toInt())
        assertNull(reply["result"])
        // The hub counts the session once its answer is sent.
        assertNull(terminal.closeReason(500))
        assertTrue(hub.hasConnectedSession())
    }

    @Test
    fun otherVersionIsRefusedAndClosed() = runBlocking {
        // 400 lies outside 3xx: the reply carries WrongVersion, the server closes the socket so
        // closeReason returns one, and no session stays counted.
        val reply = terminal.register(400)!!
        assertEquals("WrongVersion", reply["result"]!!.jsonPrimitive.content)
        assertNotNull(terminal.closeReason())
        assertFalse(hub.hasConnectedSession())
    }

    @Test
    fun getInfoIsAnsweredFromTheAppsState() {
        // Surcharges and the price list are set on the timer model before the terminal asks, so
        // the GetInfo ack must echo both.
        model.timerModel.mainState.value = listOf(XSurcharge("s1", 5.0, "Bagaż"))
        // The state itself is the sync's (package app.viewmodel.coroutines); the rest of the app reads it through getUiState().
        @Suppress("UNCHECKED_CAST")
        (TimerViewModel::class.java.getDeclaredField("uiState").apply { isAccessible = true }.get(model.timerModel) as MutableState<XPriceList>).value = XPriceList(price_list_name = "Dzienna")
        // The session is registered first, as in a real handshake; both requests go through ask so
        // the main looper turns while the server answers.
        val info = ask { terminal.register(312); terminal.request("XPanelGetInfo") }!!
        assertEquals("XPanelGetInfoAck", info["type"]!!.jsonPrimitive.content)
        assertEquals("Bagaż", info["surcharges"]!!.jsonArray[0].jsonObject["name"]!!.jsonPrimitive.content)
        assertEquals("Dzienna", info["priceList"]!!.jsonObject["price_list_name"]!!.jsonPrimitive.content)
    }

    /**
     * From MainActivity, each page change tells the terminal its screen: the main page after the login cab free with the synced
     * price list's surcharges, the price data page the trip's price, and an order with a price the price to accept under the
     * order's request id, the id the customer's acceptance on the terminal must give to count.
     */
    @Test
    fun pageChangeTellsTheTerminalItsScreen() {
        // The server is prepared with the X-Panel on and port 0 before the activity is built, so
        // the activity's model starts the hub on a free port.
        standIn = StandInApp().apply { prepare("""{"useXPanel":true}""", "xpanel_port" to "0") }
        // Assigning activity here makes the lazy model come from this activity rather than from a
        // separate service.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }
        waitFor { model.page().page == PageLogin }
        // The login page's screen goes out before any terminal is there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        ask { terminal.register(310) }
        controller.get().run {
            typeInto("Użytkownik", "taxi1")
            typeInto("Hasło", "haslo1")
            typeInto("Numer pojazdu", "V1")
            click("Zaloguj")
        }
        val cabFree = told()
        assertEquals(PageMain, model.page().page)
        assertEquals("XPanelCabFree", cabFree["type"]!!.jsonPrimitive.content)
        assertEquals("Bagaż", cabFree["surcharges"]!!.jsonArray[0].jsonObject["name"]!!.jsonPrimitive.content)
        model.navigateTo(PagePriceData)
        assertEquals("XPanelPriceInfo", told()["type"]!!.jsonPrimitive.content)
        // A new intent carrying an order id and a price opens the taximeter menu, whose screen
        // offers that price to the terminal.
        controller.newIntent(Intent().putExtra("orderId", 52).putExtra("pickUp_address", "Wolska 2")
            .putExtra("destination_address", "Okęcie").putExtra("price", 44.0).putExtra("passenger_phone", "600000001"))
        val offer = told()
        assertEquals(PageTaxometrMenu, model.page().page)
        assertEquals("XPanelPriceToAccept", offer["type"]!!.jsonPrimitive.content)
        assertEquals(44.0, offer["prices"]!!.jsonArray.single().jsonObject["price"]!!.jsonPrimitive.double, 0.0)
        val uidPrices = offer["uidPrices"]!!.jsonPrimitive.content
        assertTrue(uidPrices.isNotEmpty())
        // The offer's uidPrices must equal the order's request id; a reply quoting another id gets
        // WrongUID, and only the matching one marks the trip's price accepted.
        assertEquals(model.order.requestId, uidPrices)
        // Both requests run inside one ask and in this order, so the wrong id is sent before the
        // right one.
        val (other, offered) = ask {
            listOf(terminal.request("XPanelAcceptedPrice", "uidPrices" to "P-0"), terminal.request("XPanelAcceptedPrice", "uidPrices" to uidPrices))
        }
        assertEquals("WrongUID", other!!["result"]!!.jsonPrimitive.content)
        assertEquals("XPanelAck", offered!!["type"]!!.jsonPrimitive.content)
        assertTrue(model.currentTrip().priceAcceptedByCustomer)
        // The refused WrongUID reply did not end the session.
        assertTrue(hub.hasConnectedSession())
    }

    /**
     * The screen the app sent on the page change: its job waits 200 ms on the main thread, then sends and waits for the answer,
     * and the terminal reads it while it asks for the info (within 10 s).
     */
    private fun told(): JsonObject {
        // The first 300 ms of looper time pass the job's 200 ms delay; the loop then steps until
        // the hub holds a request awaiting the terminal's answer, or 10 s pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val deadline = System.currentTimeMillis() + 10_000
        while (hub.pendingRequests.isEmpty() && System.currentTimeMillis() < deadline) idleInStep()
        ask { terminal.request("XPanelGetInfo") }
        // The pushed screen is the last received message that is not the GetInfo ack.
        return terminal.received.last { it["type"]!!.jsonPrimitive.content != "XPanelGetInfoAck" }
    }

    /** The terminal's [request], while the main looper runs: RequestRouter answers on the main thread. */
    private fun <T> ask(request: suspend () -> T): T {
        // The request runs on an IO thread so this thread stays free to step the main looper;
        // await is reached only after completion, so runBlocking returns at once.
        val reply = CoroutineScope(Dispatchers.IO).async { request() }
        while (!reply.isCompleted) idleInStep()
        return runBlocking { reply.await() }
    }

    /**
     * Runs the main looper while the terminal waits, its clock no faster than the real one: the app's wait for the terminal's
     * answer (3 s on the main looper's clock) must not run out before the answer has crossed the socket.
     */
    private fun idleInStep() {
        // Each step advances the looper clock by 50 ms and then sleeps 50 ms of real time, so the
        // app's 3 s timeout spans at least 3 s of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
}
