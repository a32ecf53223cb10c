package app.trip.actions

import androidx.compose.runtime.MutableState
import app.taxi.util.TaxiActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pl.seldetix.ralteria.viewmodels.AppViewModel

class RefreshStatusCoroutine(
    private val loading: MutableState<Boolean>,
    private val done: MutableState<Boolean>,
    private val viewModel: AppViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs only while loading is set; otherwise the effect ends at once.
        if (!loading.value) return

        // Back in the app, after 2 s loading is cleared and done is set, with no navigation.
        if (viewModel.isSecretMode()) {
            delay(2000L)
            loading.value = false
            done.value = true
            return
        }

        // The delay in seconds is converted to ms; for example, 5 gives 5000.
        val delayMillis = viewModel.settings().autoCloseAfterXTerminal * 1000
        delay(delayMillis)

        TaxiActions.goMainPage(viewModel)
    }
}
