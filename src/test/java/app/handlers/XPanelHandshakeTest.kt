package app.handlers

import android.os.Looper
import androidx.compose.runtime.MutableState
import app.models.PagePriceData
import app.viewmodel.coroutines.TimerViewModel
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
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
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XSurcharge
import standin.xpanel.XPanelTerminal

/** The terminal against the server AppViewModel starts when its settings use the X-Panel (on a free port here). */
@RunWith(RobolectricTestRunner::class)
class XPanelHandshakeTest {
    private val model = RuntimeEnvironment.getApplication().let { app ->
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("xpanel_port", "0").putString("localParameters", """{"useXPanel":true}""").commit()
        Robolectric.buildService(AppViewModel::class.java).create().get()
    }
    private val hub = model.connection.hub as ConnectionHub

    private val terminal = runBlocking {
        XPanelTerminal("127.0.0.1", hub.scope.engine.resolvedConnectors().first().port).apply { connect() }
    }

    @After
    fun stop() {
        runBlocking { terminal.close() }
        hub.scope.engine.stop(0, 0)
    }

    @Test
    fun version3xxIsAccepted() = runBlocking {
        val reply = terminal.register(312)!!
        assertEquals("XPanelRegisterAck", reply["type"]!!.jsonPrimitive.content)
        assertEquals(1, reply["_idMessage"]!!.jsonPrimitive.content.toInt())
        assertNull(reply["result"])
        assertTrue(hub.hasConnectedSession())
        assertNull(terminal.closeReason(500))
    }

    @Test
    fun otherVersionIsRefusedAndClosed() = runBlocking {
        val reply = terminal.register(400)!!
        assertEquals("WrongVersion", reply["result"]!!.jsonPrimitive.content)
        assertNotNull(terminal.closeReason())
        assertFalse(hub.hasConnectedSession())
    }

    @Test
    fun getInfoIsAnsweredFromTheAppsState() {
        model.timerModel.mainState.value = listOf(XSurcharge("s1", 5.0, "Bagaż"))
        // The state itself is the sync's (package app.viewmodel.coroutines); the rest of the app reads it through getUiState().
        @Suppress("UNCHECKED_CAST")
        (TimerViewModel::class.java.getDeclaredField("uiState").apply { isAccessible = true }.get(model.timerModel) as MutableState<XPriceList>).value = XPriceList(price_list_name = "Dzienna")
        // RequestRouter answers on the main thread, which the test's looper runs while the terminal waits.
        val reply = CoroutineScope(Dispatchers.IO).async { terminal.register(312); terminal.request("XPanelGetInfo") }
        while (!reply.isCompleted) idleInStep()
        val info = runBlocking { reply.await() }!!
        assertEquals("XPanelGetInfoAck", info["type"]!!.jsonPrimitive.content)
        assertEquals("Bagaż", info["surcharges"]!!.jsonArray[0].jsonObject["name"]!!.jsonPrimitive.content)
        assertEquals("Dzienna", info["priceList"]!!.jsonObject["price_list_name"]!!.jsonPrimitive.content)
    }

    @Test
    fun pageChangeTellsTheTerminalItsScreen() {
        runBlocking { terminal.register(312) }
        model.navigateTo(PagePriceData)
        // The screen job waits 200 ms on the main thread, then sends; the terminal reads it while it asks for the info.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val reply = CoroutineScope(Dispatchers.IO).async { terminal.request("XPanelGetInfo") }
        while (!reply.isCompleted) idleInStep()
        assertEquals(listOf("XPanelRegisterAck", "XPanelPriceInfo", "XPanelGetInfoAck"), terminal.received.map { it["type"]!!.jsonPrimitive.content })
        assertTrue(hub.hasConnectedSession())
    }

    @Test
    fun theCustomersAcceptanceCountsOnlyForThePricesOffered() {
        model.order.requestId = "P-1"
        val replies = CoroutineScope(Dispatchers.IO).async {
            terminal.register(312)
            listOf(terminal.request("XPanelAcceptedPrice", "uidPrices" to "P-0"), terminal.request("XPanelAcceptedPrice", "uidPrices" to "P-1"))
        }
        while (!replies.isCompleted) idleInStep()
        val (other, offered) = runBlocking { replies.await() }
        assertEquals("WrongUID", other!!["result"]!!.jsonPrimitive.content)
        assertEquals("XPanelAck", offered!!["type"]!!.jsonPrimitive.content)
        assertTrue(model.currentTrip().priceAcceptedByCustomer)
    }

    /**
     * Runs the main looper while the terminal waits, its clock no faster than the real one: the app's wait for the terminal's
     * answer (3 s on the main looper's clock) must not run out before the answer has crossed the socket.
     */
    private fun idleInStep() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
}
