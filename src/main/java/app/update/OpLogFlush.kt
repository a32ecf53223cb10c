/*
 * Wraps one flush of the operation log as a suspend block taking a CoroutineScope, so it can be
 * handed to a launcher or to runBlocking.
 */
package app.update

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Flushes the operation log once its file is set; run with runBlocking on the IO dispatcher. */
class OpLogFileFlusher(private val log: OpLogService, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * flush does its file writes on whatever thread runs this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = log.flush()
}

/** The same flush, run before the service or the app stops. */
typealias OpLogFlushCollector = OpLogFileFlusher
