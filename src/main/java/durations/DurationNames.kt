// kotlin.time's names under the invented package the app's files import (kind A).
package durations

import kotlin.time.Duration
import kotlin.time.DurationUnit

typealias TimeUnit2 = DurationUnit

/**
 * Fractions round toward zero and out-of-range values are clamped to Int: 90 seconds in minutes
 * gives 1.
 */
object DurationUtils {
    /** [duration] in whole [unit]s. */
    fun toInt(duration: Duration, unit: DurationUnit) = duration.toInt(unit)
}
