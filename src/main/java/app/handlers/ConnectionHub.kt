/*
 * Tracks open WebSocket sessions by id and accepts or rejects each one through a handshake that
 * marks accepted sessions busy. It also holds one reply channel per outstanding request, keyed by
 * an even id counter.
 */
package app.handlers

import app.core.Engine
import io.ktor.server.application.Application as ServerScope
import app.model.serial.BaseRecord
import app.model.serial.IndexedRecord
import app.model.serial.ResultRecord
import app.model.serial.XPanelResult
import io.ktor.websocket.close
import app.update.Analytics
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ConnectionHub(val engine: Engine) {

    lateinit var scope: ServerScope

    internal val sessions = ConcurrentHashMap<Int, SessionSender>()

    fun hasConnectedSession() = sessions.values.any { it.busy }

    suspend fun handshake(index: IndexedRecord, session: SessionSender) {
        // Integer division accepts any index from 300 to 399: 305 / 100 is 3 and gives Ok, while
        // 412 / 100 is 4 and gives WrongVersion.
        val result = if (index.index / 100 == 3) XPanelResult.Ok
                     else XPanelResult.WrongVersion
        val resultRecord = ResultRecord(result)
        // The result is sent before any close, so a rejected client still gets its WrongVersion
        // reply.
        session.sendMessage(resultRecord, index)
        if (resultRecord.result == XPanelResult.Ok) {
            // Only busy sessions count as connected, receive broadcasts and are closed by
            // closeAccepted.
            session.busy = true
            Analytics.logEvent(Analytics.tracker(), "xpanel_connected")
        } else {
            session.session.close()
        }
    }

    suspend fun closeAccepted() {
        sessions.values.filter { it.busy }.forEach {
            it.session.close()
        }
    }

    internal val pendingRequests = ConcurrentHashMap<Int, Channel<BaseRecord>>()

    companion object {
        // Starts at 2 and RequestWithTimeout adds 2 per call, so ids run 2, 4, 6 and stay even.
        internal val nextId = AtomicInteger(2)
    }
}
