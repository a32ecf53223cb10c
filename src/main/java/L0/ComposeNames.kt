// Shrunk names of androidx.compose.ui.text, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle

typealias N_2 = TextStyle
val AnnotatedString.n get() = text

object n_2 {
    @JvmStatic fun b(start: Int, end: Int) = TextRange(start, end).packedValue
}
