// Shrunk names of kotlinx.datetime.format, mapped to the library.
@file:OptIn(FormatStringsInDatetimeFormats::class)

package R7

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

typealias v_2 = DateTimeFormatBuilder.WithDate
typealias x_2 = DateTimeFormatBuilder.WithTime

object H0_2 {
    /**
     * Adds to the builder the fields that a Unicode pattern describes; byUnicodePattern needs the
     * opt-in declared at the top.
     */
    fun d(builder: DateTimeFormatBuilder, pattern: String) = builder.byUnicodePattern(pattern)
}
