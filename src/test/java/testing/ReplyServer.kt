/*
 * Serves canned JSON to the API clients under test and records each request body for the test to
 * inspect.
 */
package testing

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** An HTTP server on this machine that answers each POST with the next reply the test gives. */
class ReplyServer(private vararg val replies: String) : AutoCloseable {
    val received = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            received += exchange.requestBody.readBytes().decodeToString()
            // Reply n answers the nth request, and the last reply repeats: with two replies, the
            // third request gets the second.
            val body = replies[minOf(received.size, replies.size) - 1].encodeToByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}/api"

    override fun close() = server.stop(0)
}
