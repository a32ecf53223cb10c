/*
 * Finishes the payment through the checker, waits two seconds, then hands the checker and state
 * on.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.update.PaymentStatusChecker as PaymentChecker

suspend fun delayedReloadAction(paymentChecker: PaymentChecker, state: MutableState<Any?>) {
    paymentChecker.finishPayment()
    delay(2000L)
    io.sentry.config.a_2.l(paymentChecker, state)
}
