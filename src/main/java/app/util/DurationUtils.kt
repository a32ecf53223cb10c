/*
 * Measures elapsed time from local midnight of a date to the current instant.
 */
package app.util

import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/**
 * Midnight is taken in the device's current zone, so a zone change shifts the result.
 */
object DurationUtils {
    /** Time from the start of [date] (local time) until now; negative while the date is ahead. */
    fun timeSince(date: LocalDate): Duration = Clock.System.now() - date.atStartOfDayIn(TimeZone.currentSystemDefault())
}
