/*
 * Reads the device clock into the shared DateTime model and formats LocalDateTime values.
 * DateTimeSettings.now and DateHelpers.defaultDateTime both delegate to currentDateTime, so every
 * call reads the clock again.
 */
package app.ui.settings

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import ralteria.commonModels.DateTime

/** The device's current local date and time, under each name its callers use. */
fun currentDateTime() = DateTime(LocalDateTime.now())

object DateTimeSettings {
    fun now() = currentDateTime()
    // An invalid pattern makes ofPattern throw IllegalArgumentException.
    fun format(value: LocalDateTime, pattern: String): String = value.format(DateTimeFormatter.ofPattern(pattern))
}

object DateHelpers {
    fun defaultDateTime() = currentDateTime()
}

/** ISO-8601 local date and time to the second, as the server takes a trip's start and end. */
fun formatDateTimeDefault(value: LocalDateTime): String = value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
