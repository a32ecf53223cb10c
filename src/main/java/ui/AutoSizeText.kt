/*
 * Draws a single unwrapped line with Material3 Text. Each time layout reports the text wider than
 * its space, it lays the text out again at a smaller font size.
 */
package ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** One line of text whose font shrinks until the text fits the width it is given. */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // Keyed on text and style, so a new text or style starts again from the full given size
    // instead of keeping an earlier shrink.
    var fitted by remember(text, style) { mutableStateOf(style) }
    // Each overflowing layout sets fitted to 90% of its size, which recomposes and lays the text
    // out again: 20.sp goes to 18.sp, then 16.2.sp, until a layout fits.
    Text(
        text, modifier, color, fontWeight = fontWeight, textAlign = textAlign, maxLines = 1, softWrap = false,
        style = fitted,
        onTextLayout = { if (it.didOverflowWidth) fitted = fitted.copy(fontSize = fitted.fontSize * 0.9f) },
    )
}
