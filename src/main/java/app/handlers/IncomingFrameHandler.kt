/*
 * Serves one WebSocket connection. It registers a SessionSender in the hub, decodes each text
 * frame into a BaseRecord, and hands that record to a RequestRouter through j.
 */
package app.handlers

import app.model.serial.BaseRecord
import H7.j
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText

internal class IncomingFrameHandler(private val hub: ConnectionHub) {

    suspend operator fun invoke(session: DefaultWebSocketServerSession) {
        val sender = SessionSender(session)
        hub.sessions[sender.id] = sender
        try {
            for (frame in session.incoming) {
                // Binary and control frames are skipped.
                if (frame !is Frame.Text) continue
                val text = frame.readText()
                // A frame that fails to decode or route is dropped without ending the session.
                try {
                    val record = SerialDescriptorHolder.json.decodeFromString(BaseRecord.serializer(), text)
                    j { RequestRouter(sender, hub, record)() }
                } catch (e: Exception) { /* skip invalid */ }
            }
        } catch (e: Exception) {
            // session dropped
        } finally {
            // Runs on normal end, error or cancellation, so the closed sender does not stay in
            // sessions.
            hub.sessions.remove(sender.id)
        }
    }
}
