// Package A's names under their shrunk form: foundation's lazy grid types mapped to the library, and the app's phone number
// display (F_2), written from its call sites in app/factory/TripUi.kt (kind D).
package A

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import fields.CharFilterTransformation

/**
 * Gives the lazy grid's state and cell types package names, and formats phone numbers for display.
 * P keeps the digits and a '+' that is the input's first character, splits off a head of three
 * characters when a '+' leads, and groups the rest by three. isAllowed is the same character rule
 * that the phone field's typing lambda in B5 applies to each character.
 */
typealias b_2 = LazyGridState
typealias M_2 = GridCells

/**
 * A phone number as it is shown: the country code (with '+') and then groups of three digits, as "+48 600 700 800"; only
 * digits and a leading '+' are kept.
 */
class F_2(val kind: Int) : CharFilterTransformation("### ### ### ### ###") {
    /**
     * A '+' passes here anywhere; callers that allow only one '+' check its position themselves.
     */
    override fun isAllowed(c: Char) = c.isDigit() || c == '+'

    /** [raw] as it is shown; without a leading '+' the groups of three start at once. */
    fun P(raw: String): String {
        // The '+' is kept only at index 0 of raw, so " +48 600" loses it and is grouped as plain
        // digits.
        val digits = raw.filterIndexed { i, c -> c.isDigit() || c == '+' && i == 0 }
        // The head is the '+' and the next two digits, so "+48600700800" gives "+48"; a shorter
        // string such as "+4" is taken whole.
        val head = if (digits.startsWith("+")) listOf(digits.take(3)) else emptyList()
        // Dropping the head's length leaves "600700800", chunked into "600 700 800" and joined to
        // "+48 600 700 800"; an empty raw gives an empty string.
        return (head + digits.drop(head.sumOf { it.length }).chunked(3)).joinToString(" ")
    }

    /** A shown number as text again, without its trailing spaces. */
    fun Q(shown: String) = shown.trimEnd()
}
