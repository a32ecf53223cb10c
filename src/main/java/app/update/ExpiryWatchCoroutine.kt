/*
 * Loops until its coroutine is cancelled. Each pass reads the service's last write time under the
 * service's own lock, calls flush outside that lock, then sleeps until the next check.
 */
package app.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Every [FLUSH_CHECK_INTERVAL_S] seconds, flushes the [OpLogService] once more than
 * [MAX_BUFFER_HOLD_MS] ms have passed since its last write.
 */
class ExpiryWatchCoroutine(private val target: OpLogService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val needsFlush = synchronized(target) {
                val now = System.currentTimeMillis()
                // A last write time of zero never triggers a flush. A write at 1000 ms is flushed
                // only once now passes 11000 ms.
                target.lastWriteTime != 0L && now - target.lastWriteTime > MAX_BUFFER_HOLD_MS
            }
            if (needsFlush) {
                target.flush()
            }
            delay(FLUSH_CHECK_INTERVAL_S.seconds)
        }
    }

    companion object {
        private const val FLUSH_CHECK_INTERVAL_S = 5
        private const val MAX_BUFFER_HOLD_MS = 10_000L
    }
}
