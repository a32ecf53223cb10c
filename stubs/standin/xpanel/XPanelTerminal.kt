// Stand-in for the X-Panel terminal device: a plain websocket client of the app's own server, for tests and local runs.
package standin.xpanel

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import io.ktor.websocket.send
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Talks to the app's X-Panel server at ws://[host]:[port][path]; the terminal's own message ids are odd. */
class XPanelTerminal(private val host: String, private val port: Int, private val path: String = "/") {
    private val client = HttpClient(CIO) { install(WebSockets) }
    private lateinit var session: DefaultClientWebSocketSession
    private var lastId = -1

    /** Every message the app sent, in order of arrival. */
    val received = mutableListOf<JsonObject>()

    suspend fun connect() {
        session = client.webSocketSession(host = host, port = port, path = path)
    }

    /** Sends XPanelRegister with [version], the first message the terminal sends. */
    suspend fun register(version: Int) = request("XPanelRegister", "version" to version)

    /**
     * Sends a message of serial name [type] and returns the app's answer to it, or null when the app closes the
     * socket or gives none within [timeoutMs]. Requests of the app that come meanwhile are answered with XPanelAck.
     */
    suspend fun request(type: String, vararg fields: Pair<String, Any>, timeoutMs: Long = 5000): JsonObject? {
        lastId += 2
        val id = lastId
        session.send(message(type, id, *fields).toString())
        return withTimeoutOrNull(timeoutMs) {
            var answer: JsonObject? = null
            while (answer == null) {
                val frame = session.incoming.receiveCatching().getOrNull() ?: break
                if (frame !is Frame.Text) continue
                val reply = Json.parseToJsonElement(frame.readText()).jsonObject
                received += reply
                val replyId = reply["_idMessage"]?.jsonPrimitive?.int ?: 0
                if (replyId == id) answer = reply
                else if ("Ack" !in reply["type"]?.jsonPrimitive?.content.orEmpty()) session.send(message("XPanelAck", replyId).toString())
            }
            answer
        }
    }

    /** Why the app closed the socket, or null while it stays open for [timeoutMs]. */
    suspend fun closeReason(timeoutMs: Long = 5000) = withTimeoutOrNull(timeoutMs) { session.closeReason.await() }

    suspend fun close() {
        runCatching { session.close() }
        client.close()
    }

    private fun message(type: String, id: Int, vararg fields: Pair<String, Any>) = buildJsonObject {
        put("type", JsonPrimitive(type))
        put("_idMessage", JsonPrimitive(id))
        for ((name, value) in fields) put(name, if (value is Number) JsonPrimitive(value) else JsonPrimitive(value.toString()))
    }
}

/** Arguments: host port [version [message type...]]; prints each answer. */
fun main(args: Array<String>) = runBlocking {
    println("Stand-in for the X-Panel terminal device")
    val terminal = XPanelTerminal(args[0], args[1].toInt())
    terminal.connect()
    println(terminal.register(args.getOrNull(2)?.toInt() ?: 312))
    for (type in args.drop(3)) println(terminal.request(type))
    terminal.close()
}
