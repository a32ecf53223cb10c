package navigation

import androidx.compose.runtime.Composer
import app.ui.util.ListEditor
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Composes backHandler again with the same arguments (kind 1). */
class BackHandlerRestart(val model: AppViewModel, val onBack: () -> Any?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) = ListEditor.backHandler(model, onBack, composer, R.d.V(changed or 1))
}
