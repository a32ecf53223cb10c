/*
 * Wraps delayedReloadAction as a suspend block taking a CoroutineScope, so it can be launched like
 * any coroutine body.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.update.PaymentStatusChecker as PaymentChecker

/** [delayedReloadAction] as the block app/factory/ActionTask.kt launches. */
class DelayedReloadAction(private val paymentChecker: PaymentChecker, private val state: MutableState<*>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The star-projected state is cast so it fits delayedReloadAction's MutableState<Any?>
     * parameter.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = delayedReloadAction(paymentChecker, state as MutableState<Any?>)
}
