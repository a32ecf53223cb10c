/*
 * Sends an encoded request to every busy session, then suspends until a reply arrives on the
 * pending channel.
 */
package app.handlers

import app.model.serial.BaseRecord
import io.ktor.websocket.send
import kotlinx.coroutines.channels.Channel

internal class NotifyAllSessions(
    private val hub: ConnectionHub,
    private val pending: Channel<BaseRecord>,
    private val payload: String,
) {
    suspend operator fun invoke(): Any {
        val msg = payload
        hub.sessions.values
            .filter { it.busy }
            .forEach { it.session.send(msg) }
        return pending.receive()
    }
}
