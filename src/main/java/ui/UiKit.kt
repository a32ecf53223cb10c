// The app's helpers the surcharges dialog (app/dialog/PriceScreen.kt) calls under the merged name ui.UiKit.
package ui

import R.composeOn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.forms.AppUiUtils
import inputs.BorderSpec

object UiKit {
    /** A card's background in [color], with [border] when it has a width. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, border: BorderSpec, default: Int): Modifier {
        // One shape serves both the fill and the border, so their rounded corners line up.
        val shape = RoundedCornerShape(8.dp)
        // The Long is read as Color's packed ULong value, not as an ARGB int, so callers must pass
        // a value in that packed form.
        val card = modifier.background(Color(color.toULong()), shape)
        // A width of zero or less gives the plain fill. Otherwise the card gets a gray border that
        // many dp wide, at the spec's alpha.
        return if (border.width > 0f) card.border(border.width.dp, Color.Gray.copy(alpha = border.alpha), shape) else card
    }

    /** One choice of [items]: the first-commit AppUiUtils.SelectionGroup (its count and colour left at their defaults by [default]). */
    @JvmStatic
    fun OptionSelector(
        modifier: Modifier, items: List<*>, enabled: Boolean, selectedIndex: Int, itemCount: Int, color: Long, onSelect: (Any?) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        // Bits of default pick the defaults. Bit 16 shows every item (items.size) instead of
        // itemCount. Bit 32 uses the theme's primary colour, packed the same way as in background,
        // instead of color. A default of 48 picks both.
        AppUiUtils.SelectionGroup(
            modifier, items, enabled, selectedIndex, if (default and 16 != 0) items.size else itemCount,
            if (default and 32 != 0) MaterialTheme.colorScheme.primary.value.toLong() else color,
        ) { onSelect(it) }
    }
}
