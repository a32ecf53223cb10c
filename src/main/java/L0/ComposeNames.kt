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

typealias N_2 = TextStyle
val AnnotatedString.n get() = text

object n_2 {
    @JvmStatic fun b(start: Int, end: Int) = TextRange(start, end).packedValue
    @JvmStatic fun h(style: TextStyle, direction: LayoutDirection) = resolveDefaults(style, direction)
    // defaults (R8's mask) leaves spanStyles and placeholders at their defaults.
    @JvmStatic fun a(text: String, style: TextStyle, constraints: Long, density: Density, resolver: FontFamily.Resolver, maxLines: Int, defaults: Int) =
        Paragraph(text, style, Constraints(constraints), density, resolver, maxLines = maxLines)
}
