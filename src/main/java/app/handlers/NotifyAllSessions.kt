package app.handlers

import app.model.serial.BaseRecord
import app.ui.settings.SettingsSync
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
            .forEach { SettingsSync.sendMessage(it.session, msg) }
        // Suspends until the first record arrives on the pending channel.
        return pending.receive()
    }
}
