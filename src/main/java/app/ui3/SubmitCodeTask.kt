package app.ui3

import androidx.compose.runtime.MutableState
import app.update.PaymentStatusChecker
import app.viewmodel.coroutines.BlikPaymentCheck
import kotlinx.coroutines.CoroutineScope
import taxi.api.PaymentStatus2
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Follows the BLIK payment until it ends: paid closes the code screen ([visible]), a failure sets [showError]. */
class SubmitCodeTask(
    val checker: PaymentStatusChecker,
    val visible: MutableState<Boolean>,
    val model: AppViewModel,
    val showError: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showError.value = false
        BlikPaymentCheck(model).run()
        if (checker.isFailed) showError.value = true else if (checker.status == PaymentStatus2.Paid) visible.value = false
    }
}
