/*
 * Calls the owner's updatePrice every five seconds with no end, so only cancelling the running
 * coroutine, which delay observes, stops it.
 */
package app.update

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PollingLoopCoroutine(private val owner: FareController) {
        suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            owner.updatePrice()
            delay(5.toDuration(DurationUnit.SECONDS))
        }
    }
}
