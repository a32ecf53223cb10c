// ktor's WebSocketSession close and send, under the names the handlers call them by.
package app.ui.settings

import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.send

object SettingsSync {
    suspend fun sendState(session: WebSocketSession) = session.close()
    suspend fun sendMessage(session: WebSocketSession, text: String) = session.send(text)
}
