// The BLIK code screen's pay button (app/ui3/BlikCodeScreenContent.kt builds it), written from that call (kind D).
package blik

import androidx.compose.runtime.MutableState
import app.ui3.SubmitCodeTask
import app.update.PaymentStatusChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Does what the code field's keyboard action does (app.ui3.BlikCodeDismissAction): both flags cleared, the payment followed. */
class SubmitCodeAction(
    val loadingState: MutableState<Boolean>, val pendingState: MutableState<Boolean>, val scope: CoroutineScope,
    val codeHolder: PaymentStatusChecker, val visibleState: MutableState<Boolean>, val viewModel: AppViewModel,
    val showError: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        loadingState.value = false
        pendingState.value = false
        scope.launch(block = SubmitCodeTask(codeHolder, visibleState, viewModel, showError))
    }
}
