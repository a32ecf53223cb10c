package app.ui.dialogs

import androidx.compose.ui.text.input.TextFieldValue

/** Cleans an edited text field value before it is stored. */
fun interface TextInputFilter {
    fun filter(value: TextFieldValue): TextFieldValue
}
