// kotlinx-datetime's names under the invented package the app's files import (kind A).
package datetime

import kotlinx.datetime.TimeZone

/**
 * Despite its name, this is a date with no time of day.
 */
typealias LocalDateTimeValue = kotlinx.datetime.LocalDate
typealias TimeValue = kotlinx.datetime.LocalTime

/** The system's time zone. */
object SystemClock2 {
    /**
     * Read again on every call, so a change to the device's time zone is picked up.
     */
    fun current() = TimeZone.currentSystemDefault()
}
