/*
 * Sends one request to all busy sessions under a fresh even id and waits, through J, for the reply
 * on that id's channel.
 */
package app.handlers

import app.model.serial.BaseRecord
import H7.J
import kotlinx.coroutines.channels.Channel

internal class RequestWithTimeout(private val hub: ConnectionHub, private val request: BaseRecord) {

    suspend operator fun invoke(): BaseRecord? {
        if (hub.sessions.values.none { it.busy }) return null
        val id = ConnectionHub.nextId.getAndAdd(2)
        // Capacity 1 lets one reply be stored before the receiver takes it.
        val pending = Channel<BaseRecord>(1)
        hub.pendingRequests[id] = pending
        request.revision = id
        val payload = SerialDescriptorHolder.json.encodeToString(BaseRecord.serializer(), request)
        val result = J(3000L) { NotifyAllSessions(hub, pending, payload)() }
        // The entry is removed after J returns, so it does not outlive the request.
        hub.pendingRequests.remove(id)
        return result as BaseRecord?
    }
}
