/*
 * A restart lambda that composes the message dialog again with the stored state. The stored
 * changed flags get bit 1 set and pass through R.d.V before they reach messageDialog.
 */
package dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.ui.util.ListEditor
import common.MessageDialogState

/** Composes messageDialog again with the same state; [kind] tells which of its returns registered it. */
class MessageDialogRestart(val state: MutableState<MessageDialogState>, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) = ListEditor.messageDialog(state, composer, R.d.V(changed or 1))
}
