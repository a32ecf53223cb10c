/*
 * Shows an outlined single-line text field that keeps its own copy of the typed text and passes on
 * each entry that parses as a Double, with a comma accepted as the decimal separator.
 */
package app.ui3

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType

/** A decimal field starting at [state]'s value: each number typed (comma or dot) goes to [onValueChange]; it takes input when [state] is enabled. */
@Composable
fun DecimalField(
    modifier: Modifier = Modifier, state: StatefulValue, textStyle: TextStyle, onValueChange: (Double) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
) {
    // The text is remembered once, from the starting value, so later changes to state.value do not
    // reset what is shown; typing "3,5" keeps "3,5" on screen and sends 3.5.
    var text by remember { mutableStateOf(state.value.doubleValue.toString()) }
    // Text that does not parse, such as "1.2.3", is still shown but sends nothing.
    OutlinedTextField(
        text, { typed -> text = typed; typed.replace(',', '.').toDoubleOrNull()?.let(onValueChange) }, modifier,
        enabled = state.enabled, textStyle = textStyle, keyboardOptions = keyboardOptions, singleLine = true,
    )
}
