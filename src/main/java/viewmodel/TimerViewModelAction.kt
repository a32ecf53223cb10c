/*
 * A suspend function object run with a coroutine scope. It waits for the timer model's
 * runAfterDelay, then sets the refreshing state to false.
 */
package viewmodel

import androidx.compose.runtime.MutableState
import app.viewmodel.coroutines.TimerViewModel
import app.viewmodel.coroutines.runAfterDelay
import kotlinx.coroutines.CoroutineScope
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The price list page's pull to refresh: the price list is synced again, then [refreshing] ends. */
class TimerViewModelAction(
    private val model: AppViewModel, private val timer: TimerViewModel, private val refreshing: MutableState<Boolean>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        timer.runAfterDelay()
        // Reached only after runAfterDelay returns, so the refresh indicator stays on for the
        // whole run.
        refreshing.value = false
    }
}
