/*
 * Wraps one websocket session for sending replies. Each instance takes its own id from a counter
 * shared by every instance in the process. sendMessage stamps a record with the request's
 * revision, then encodes the record and sends it as a text frame.
 */
package app.handlers

import app.model.serial.BaseRecord
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.websocket.send
import java.util.concurrent.atomic.AtomicInteger

/** One connected terminal: its socket, its key in the hub, and whether its handshake was accepted. */
class SessionSender(val session: DefaultWebSocketServerSession) {
    /**
     * Ids start at 1 and rise by one for each new instance, even when several are made on
     * different threads at once.
     */
    val id = lastId.incrementAndGet()

    @Volatile
    var busy = false

    /** Sends [record] as the answer to [request], under the request's message id. */
    suspend fun sendMessage(record: BaseRecord, request: BaseRecord) {
        // This changes the record itself, and it must happen before encoding so the sent JSON
        // carries the request's revision.
        record.revision = request.revision
        session.send(SerialDescriptorHolder.json.encodeToString(BaseRecord.serializer(), record))
    }

    private companion object {
        val lastId = AtomicInteger()
    }
}
