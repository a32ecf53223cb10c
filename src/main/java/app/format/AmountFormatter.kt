/*
 * Formats amounts in the locale of the current Compose configuration.
 */
package app.format

import R.composeOn
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration

object AmountFormatter {
    /** [amount] with [decimals] decimal places in the screen's locale; a zero amount gives "". */
    fun format(amount: Double, decimals: Int, composer: Composer): String {
        if (amount == 0.0) return ""
        val locale = composeOn(composer) { LocalConfiguration.current.locales[0] }
        // For example, 12.5 with 2 decimals gives "12.50", or "12,50" in a locale that uses a
        // decimal comma.
        return String.format(locale, "%.${decimals}f", amount)
    }
}
