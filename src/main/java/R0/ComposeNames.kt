// Shrunk names of androidx.compose.ui.text.input, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R0

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias y_2 = TextFieldValue
val TextFieldValue.a get() = annotatedString
/**
 * Copies value with new text and a selection unpacked from TextRange's single-Long form, whose
 * internal constructor the file's suppressions reach. The composition range is kept.
 */
fun TextFieldValue.Companion.b(value: TextFieldValue, text: String, selection: Long, default: Int) = value.copy(text, TextRange(selection))
/**
 * TextFieldValue clamps the selection into the text, so an offset past the end lands on the end.
 */
fun textFieldValue(text: String, selection: Long) = TextFieldValue(text, TextRange(selection))
fun withText(value: TextFieldValue, text: String) = value.copy(text = text)

typealias I_2 = androidx.compose.ui.text.input.VisualTransformation
object H_2 {
    @JvmField val n = androidx.compose.ui.text.input.VisualTransformation.None
}
/** TextFieldValue's constructor as R8 left it: [default] leaves the selection and composition at their defaults. */
fun y_2(default: Int, selection: Long, text: String) = TextFieldValue(text)
