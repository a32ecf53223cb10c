package app.widgets

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.taxi.util.TaxiActions

/** Whether a screen's sheet is shown. */
@Composable
fun rememberSheetState() = remember { mutableStateOf(false) }

/** Back closes the sheet while it is shown. */
@Composable
fun SheetHost(state: MutableState<Boolean>) = BackHandler(state.value) { state.value = false }

/** A setting as a labelled switch: TaxiActions.toggleOption under the parameter names the settings use. */
@Composable
fun SwitchRow(modifier: Modifier = Modifier, enabled: Boolean = true, checked: Boolean, text: String, onCheckedChange: (Boolean) -> Unit) =
    TaxiActions.toggleOption(modifier, checked, enabled, text, onCheckedChange)
