// The BLIK code screen's pay button (app/ui3/BlikCodeScreenContent.kt builds it): the first-commit CompleteTripAction's kind 2.
package blik

import androidx.compose.runtime.MutableState
import app.trip.actions.CompleteTripAction
import app.update.PaymentStatusChecker
import kotlinx.coroutines.CoroutineScope
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Does what the code field's keyboard action does (app.ui3.BlikCodeDismissAction): both flags cleared, the payment followed. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun SubmitCodeAction(
    loadingState: MutableState<Boolean>, pendingState: MutableState<Boolean>, scope: CoroutineScope, codeHolder: PaymentStatusChecker,
    visibleState: MutableState<Boolean>, viewModel: AppViewModel, showError: MutableState<Boolean>,
) = CompleteTripAction(loadingState as MutableState<Any?>, pendingState as MutableState<Any?>, scope, codeHolder,
    visibleState as MutableState<Any?>, viewModel, showError as MutableState<Any?>)
