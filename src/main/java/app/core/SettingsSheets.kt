/*
 * Shows a dialog of fares display modes while the sheet flag is true, and tells whether the system
 * settings links apply on the running Android version. Choosing a mode clears the flag before
 * AppViewModelAction 12 receives the mode, and dismissing the dialog clears it too. SystemCheck
 * gives the same answer for every kind.
 */
package app.core

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.models.FaresDisplayMode
import app.trip.actions.AppViewModelAction
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The settings' sheet, while [sheetState] is set: the fares display mode to choose, the one in force marked "✔ " (AppViewModelAction 12 saves it). */
@Composable
fun SettingsSheets(model: AppViewModel, sheetState: MutableState<Boolean>) {
    if (!sheetState.value) return
    AlertDialog({ sheetState.value = false }, {}, title = { Text("  " + stringResource(2131755163)) }, text = {
        Column {
            // Labels come from a fixed array indexed by ordinal, so it holds one resource per mode
            // in the enum's order, and a fourth mode would index past its end.
            FaresDisplayMode.entries.forEach { mode ->
                val label = stringResource(intArrayOf(2131755167, 2131755166, 2131755164)[mode.ordinal])
                TextButton({ sheetState.value = false; AppViewModelAction(model, 12)(mode) }) {
                    Text(if (mode == model.localParameters().faresDisplayMode) "\u2714 $label" else label)
                }
            }
        }
    })
}

/** Whether the settings' system link [kind] applies: 21 the battery optimisation settings, 22 the overlay permission; both exist from Android 6. */
class SystemCheck(val kind: Int) : () -> Boolean {
    override fun invoke() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
