/*
 * Draws text in a colour given as a Color's packed Long: the bits are reinterpreted as ULong, so a
 * plain ARGB number would decode to a different colour.
 */
package rendering

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object TextRenderer {
    /** [text] in [color] (a packed Color) and [style], on at most [maxLines] lines. */
    @Composable
    @JvmStatic
    fun renderText(text: String, modifier: Modifier = Modifier, color: Long, style: TextStyle = LocalTextStyle.current, maxLines: Int = Int.MAX_VALUE) =
        Text(text, modifier, Color(color.toULong()), style = style, maxLines = maxLines)
}
