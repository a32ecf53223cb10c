// Shrunk names of androidx.compose.ui.text, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * Names Compose text types and wraps text utilities. b packs a range into its Long form, h fills a
 * style's unset values for a layout direction, and a lays out a paragraph under packed
 * constraints. The TextStyle.Companion extension copies a style and takes from the arguments only
 * the fields whose mask bit is clear. For example, defaults 1 keeps the style's colour and sets
 * the rest, while 255 returns an equal copy.
 */
typealias N_2 = TextStyle
/**
 * The plain text of the annotated string, with its styles dropped.
 */
val AnnotatedString.n get() = text

object n_2 {
    /**
     * Packs start and end into one Long that TextRange's packed form reads back; for example, 2
     * and 5 give the range 2 until 5.
     */
    @JvmStatic fun b(start: Int, end: Int) = TextRange(start, end).packedValue
    /**
     * Fills the style's unspecified fields, such as the text direction, against direction, so the
     * style is ready for layout.
     */
    @JvmStatic fun h(style: TextStyle, direction: LayoutDirection) = resolveDefaults(style, direction)
    // defaults (R8's mask) leaves spanStyles and placeholders at their defaults.
    @JvmStatic fun a(text: String, style: TextStyle, constraints: Long, density: Density, resolver: FontFamily.Resolver, maxLines: Int, defaults: Int) =
        Paragraph(text, style, Constraints(constraints), density, resolver, maxLines = maxLines)
}
/** TextStyle.copy as R8 left it: a set bit of [defaults] keeps the style's own value (bit 0 colour, bit 1 font size, 2-8 the rest in order). */
fun TextStyle.Companion.a(style: TextStyle, color: Long, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, letterSpacing: Long, background: Long, textDecoration: TextDecoration?, defaults: Int) = style.copy(
    color = if (defaults and 1 == 0) Color(color.toULong()) else style.color,
    fontSize = if (defaults and 2 == 0) fontSize else style.fontSize,
    fontWeight = if (defaults and 4 == 0) fontWeight else style.fontWeight,
    fontStyle = if (defaults and 8 == 0) fontStyle else style.fontStyle,
    fontSynthesis = if (defaults and 16 == 0) fontSynthesis else style.fontSynthesis,
    letterSpacing = if (defaults and 32 == 0) TextUnit(letterSpacing) else style.letterSpacing,
    background = if (defaults and 64 == 0) Color(background.toULong()) else style.background,
    textDecoration = if (defaults and 128 == 0) textDecoration else style.textDecoration,
)
