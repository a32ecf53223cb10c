package app.ui3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType

/** A number field bound to [state]'s progress: a number typed sets it and goes to [onValueChange]; it takes input when [state] is enabled. */
@Composable
fun NumberField(modifier: Modifier = Modifier, state: ProgressHolder, textStyle: TextStyle, onValueChange: (Int) -> Unit, keyboardActions: KeyboardActions) =
    OutlinedTextField(
        state.progress.intValue.toString(), { text -> text.toIntOrNull()?.let { state.progress.intValue = it; onValueChange(it) } }, modifier,
        enabled = state.enabled, textStyle = textStyle, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        keyboardActions = keyboardActions, singleLine = true,
    )
