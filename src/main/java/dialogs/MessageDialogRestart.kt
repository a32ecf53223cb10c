package dialogs

import R.X_2
import androidx.compose.runtime.Composer
import app.ui.util.ListEditor
import common.MessageDialogState

/** Composes messageDialog again with the same state; [kind] tells which of its returns registered it. */
class MessageDialogRestart(val state: X_2<MessageDialogState>, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) = ListEditor.messageDialog(state, composer, R.d.V(changed or 1))
}
