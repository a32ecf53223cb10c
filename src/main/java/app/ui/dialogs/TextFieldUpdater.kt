/*
 * Text field change callback that writes the filtered TextFieldValue into the shared state Compose
 * reads back as the field's content.
 */
package app.ui.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** Passes a changed text field value through the filter and stores the result */
class TextFieldUpdater(
    val textState: MutableState<TextFieldValue>,
    val filter: TextInputFilter,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(namedValue: Any?): Any {
        val fieldValue = namedValue as TextFieldValue
        // Both kind values take the same steps, so kind does not change the result; an argument
        // that is not a TextFieldValue fails the cast first.
        when (kind) {
            0 -> {
                val filtered = filter.filter(fieldValue)
                textState.value = filtered
                return Unit
            }
            else -> {
                val filtered = filter.filter(fieldValue)
                textState.value = filtered
                return Unit
            }
        }
    }
}
