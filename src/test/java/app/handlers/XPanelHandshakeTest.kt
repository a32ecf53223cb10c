package app.handlers

import app.core.Engine
import app.model.serial.BaseRecord
import app.model.serial.IndexedRecord
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.xpanel.XPanelTerminal

@RunWith(RobolectricTestRunner::class)
class XPanelHandshakeTest {
    private val hub = ConnectionHub(Engine(Any()))

    // Until IncomingFrameHandler is built, the route hands the terminal's first message to the hub as it does.
    private val server = embeddedServer(CIO, host = "127.0.0.1", port = 0) {
        hub.scope = this
        install(WebSockets)
        routing {
            webSocket("/") {
                val sender = SessionSender(this)
                hub.sessions[sender.id] = sender
                val text = (incoming.receive() as Frame.Text).readText()
                hub.handshake(SerialDescriptorHolder.json.decodeFromString(BaseRecord.serializer(), text) as IndexedRecord, sender)
                for (frame in incoming) Unit
                hub.sessions.remove(sender.id)
            }
        }
    }.start()

    private val terminal = runBlocking {
        XPanelTerminal("127.0.0.1", server.engine.resolvedConnectors().first().port).apply { connect() }
    }

    @After
    fun stop() {
        runBlocking { terminal.close() }
        server.stop(0, 0)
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
}
