// The BLIK code screen's retry button (app/ui3/BlikCodeScreenContent.kt builds it), written from that call (kind D).
package actions

import androidx.compose.runtime.MutableState
import app.update.PaymentStatusChecker
import app.update.RegisterSerialCoroutine
import app.viewmodel.coroutines.BlikPaymentCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 15, offered once the payment failed: in [scope] the trip's payment is registered anew, [code] sent for it and followed. */
class ScopedCodeAction(val scope: CoroutineScope, val checker: PaymentStatusChecker, val code: MutableState<String>, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Each press launches its own coroutine, so two quick presses start two attempts side by
        // side.
        scope.launch {
            val model = checker.viewModel
            // The && chain stops at the first false: the code is sent only after load succeeds,
            // and the check runs only after sending succeeds; code.value is read when the
            // coroutine runs, not when pressed.
            if (checker.load(model.currentTrip()) && RegisterSerialCoroutine(checker, code.value)(this)) BlikPaymentCheck(model).run()
        }
    }
}
