/*
 * A decimal number field that keeps its own text and writes each parsable, accepted number into
 * the shared ProgressState, which also holds the field's error flag.
 */
package app.fields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import app.ui3.ProgressState

object FormFieldHost {
    /** A number field titled [title] with [subtitle] below: its value goes to [state]'s progress; text that is no number, or that [validate] refuses, marks [state] as in error. */
    @Composable
    @JvmStatic
    fun FormField(modifier: Modifier, state: ProgressState, title: String, subtitle: String, icon: ImageVector?,
                  validate: ((Any?) -> Any?)?, keyboardActions: KeyboardActions) {
        // The text is remembered once, from progress at first composition: 2.5 shows as "2.5" and
        // 0.0 shows as empty, so later outside changes to progress don't reach the text.
        val text = remember { mutableStateOf(if (state.progress.doubleValue == 0.0) "" else state.progress.doubleValue.toString()) }
        OutlinedTextField(
            text.value,
            { value ->
                text.value = value
                // A decimal comma is accepted, so "3,5" parses as 3.5.
                val number = value.replace(',', '.').toDoubleOrNull()
                // Only a result of exactly true accepts the number; null or any other value
                // refuses it.
                val valid = number != null && (validate == null || validate(number) == true)
                state.visible.value = !valid
                // When the text is invalid, progress keeps the last valid number.
                if (valid) state.progress.doubleValue = number!!
            },
            modifier,
            label = { Text(title) },
            supportingText = { Text(subtitle) },
            leadingIcon = icon?.let { { Icon(it, null) } },
            isError = state.isActive(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            keyboardActions = keyboardActions,
            singleLine = true,
        )
    }
}
