/*
 * A close callback for the main activity's dialogs that branches on a kind number. Only kind 4 has
 * a body: it reads the view model's current message, not the argument it is passed, and then posts
 * an empty SystemMessage to close the dialog.
 */
package callbacks

import app.models.SystemMessage
import pl.seldetix.ralteria.MainActivity
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** A dialog's close action on the main activity; [kind] picks the body (4: the system message dialog). */
class CloseHandler(val viewModel: AppViewModel, val kind: Int, val activity: MainActivity) : (SystemMessage) -> Unit {
    override fun invoke(confirmed: SystemMessage) {
        when (kind) {
            // The message is cleared and, when newer, remembered as seen so it isn't posted again.
            4 -> {
                val message = viewModel.systemMessage.value
                val parameters = viewModel.localParameters()
                // Only a strictly higher id is stored, so the remembered id never goes down: with
                // 7 stored, message 9 stores 9, and message 5 leaves 7.
                if (message.idMessage > parameters.lastIdMessage) viewModel.updateLocalParameters(parameters.copy(lastIdMessage = message.idMessage))
                viewModel.postMessage(SystemMessage())
            }
        }
    }
}
