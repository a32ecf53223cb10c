/*
 * Resets the loading and pending flags, then launches a SubmitCodeTask as a coroutine in the given
 * scope whenever the keyboard action it is attached to fires. The holder, visibility state, view
 * model and error flag pass straight into that task.
 */
package app.ui3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.update.PaymentStatusChecker
import pl.seldetix.ralteria.viewmodels.AppViewModel

class BlikCodeDismissAction(
    val loadingState: MutableState<Boolean>,
    val pendingState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val codeHolder: PaymentStatusChecker,
    val visibleState: MutableState<Boolean>,
    val viewModel: AppViewModel,
    val showError: MutableState<Boolean>
) : (KeyboardActionScope) -> Unit {
    /**
     * Clears both flags and starts the code submission in [scope].
     */
    override fun invoke(actionScope: KeyboardActionScope) {
        loadingState.value = false
        pendingState.value = false
        scope.launch(block = SubmitCodeTask(codeHolder, visibleState, viewModel, showError))
    }
}
