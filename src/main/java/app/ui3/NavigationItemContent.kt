/*
 * Draws one part of a navigation bar item, chosen by kind: the icon inside a badge box, or the
 * caption text, both tinted with a packed colour.
 */
package app.ui3

import R.composeOn
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** A navigation bar item's icon (kind 0), with its badge when it has one, or its caption (kind 1), in [color]. */
class NavigationItemContent(val item: Item, val color: Long, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeOn(composer) {
        // Any kind other than 0 draws the caption.
        if (kind == 0) {
            // The badge appears only when budgeText is non-empty. The caption is also the icon's
            // content description, and the Long is reinterpreted as the ULong that Color's
            // packed-value constructor takes.
            BadgedBox({ if (item.budgeText.isNotEmpty()) Badge { Text(item.budgeText) } }) { Icon(item.icon, item.caption, tint = Color(color.toULong())) }
        } else {
            Text(item.caption, color = Color(color.toULong()))
        }
    }
}
