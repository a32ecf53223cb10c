// Shrunk names of androidx.compose.ui.text.input, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R0

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias y_2 = TextFieldValue
val TextFieldValue.a get() = annotatedString
fun TextFieldValue.Companion.b(value: TextFieldValue, text: String, selection: Long, default: Int) = value.copy(text, TextRange(selection))
fun textFieldValue(text: String, selection: Long) = TextFieldValue(text, TextRange(selection))
fun withText(value: TextFieldValue, text: String) = value.copy(text = text)
