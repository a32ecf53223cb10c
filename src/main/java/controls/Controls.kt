// The app's controls the surcharges dialog (app/dialog/PriceScreen.kt) calls under the merged name controls.Controls: the
// first-commit AppUiHelpers.IconText and ActionButton (s8.d.o), R8's [default] masks read as their defaults.
package controls

import R.composeOn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.ui.settings.AppUiHelpers

object Controls {
    /**
     * JvmStatic, so callers reach it as a static method of Controls.
     */
    @JvmStatic
    fun IconText(
        modifier: Modifier?, icon: ImageVector, text: String, maxLines: Int, style: TextStyle, color: Long, iconColor: Long, iconSize: Float,
        verticalAlignment: Alignment.Vertical?, composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        // Each bit of default marks an argument the caller left out: 8 sets maxLines to
        // Int.MAX_VALUE, 64 makes iconColor follow color, and 128 sets iconSize to 0.6f. For
        // example, default 72 removes the line limit and tints the icon like the text. Colours
        // arrive as Longs and are rebuilt as Color from their raw bits.
        AppUiHelpers.IconText(
            modifier ?: Modifier, icon, text, if (default and 8 != 0) Int.MAX_VALUE else maxLines, style, Color(color.toULong()),
            Color((if (default and 64 != 0) color else iconColor).toULong()), if (default and 128 != 0) 0.6f else iconSize,
            verticalAlignment ?: Alignment.CenterVertically,
        )
    }

    /**
     * Passes every argument, flags included, unchanged to s8.d.o; only a null modifier is replaced
     * with Modifier.
     */
    @JvmStatic
    fun Checkbox(modifier: Modifier?, enabled: Boolean, text: String, onClick: () -> Any?, color: Long, maxLines: Int, softWrap: Boolean,
                 composer: Composer, changed: Int, default: Int) =
        s8.d.o(modifier ?: Modifier, enabled, text, onClick, color, maxLines, softWrap, composer, changed, default)
}
