package app.viewmodel.coroutines

import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun throttledRefresh(
    any: CoroutineScope,
    minInterval: Duration,
    timer : TimerViewModel
): Boolean {
    val currentTime = System.currentTimeMillis()
    // Skip the request when the last successful sync is more recent than the interval.
    if (minInterval > 0.seconds) {
        val lastUpdate = timer.lastUpdate
        // A lastUpdate of 0 means no sync yet and never throttles; e.g. interval 5 s, last sync
        // 3000 ms ago skips.
        if (lastUpdate != 0L && (currentTime - lastUpdate).milliseconds < minInterval) {
            return true
        }
    }
    // The sync runs on the IO dispatcher and this call suspends until it finishes.
    return any.async(Dispatchers.IO) { syncData(currentTime, timer) }.await()
}

/** The refresh as the block coroutineScope runs; Java gives the interval in milliseconds and a null completion. */
class ThrottledRefreshCoroutine(private val intervalMillis: Long, private val sync: TimerViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Boolean {
    constructor(intervalMillis: Duration, sync: TimerViewModel) : this(intervalMillis.inWholeMilliseconds, sync, null)
    override suspend fun invoke(scope: CoroutineScope) = throttledRefresh(scope, intervalMillis.milliseconds, sync)
}
