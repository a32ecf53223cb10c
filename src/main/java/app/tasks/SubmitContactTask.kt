/*
 * Wraps a suspend block for launch. Each run awaits checkAndSend with the held model and callback,
 * and the launching scope only hosts it.
 */
package app.tasks

import app.cars.ViewModelCallback
import app.viewmodel.coroutines.checkAndSend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The block the contact dialog's answer launches (app/ui/receipt/PrintStatusHandler.kt): the payment sent, its result to [callback]. */
class SubmitContactTask(private val viewModel: AppViewModel, private val callback: ViewModelCallback, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkAndSend(viewModel, callback)
}
