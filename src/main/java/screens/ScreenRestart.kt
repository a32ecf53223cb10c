/*
 * Redraws ListEditor.addressDialogScreen for the model: the stored changed mask gets bit 1 set, so
 * 4 becomes 5, and the Int the call receives is ignored.
 */
package screens

import androidx.compose.runtime.Composer
import app.ui.util.ListEditor
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Composes a page of the model again; kinds 11 and 12 are addressDialogScreen's two returns. */
class ScreenRestart(val model: AppViewModel, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) = ListEditor.addressDialogScreen(model, composer, R.d.V(changed or 1))
}
