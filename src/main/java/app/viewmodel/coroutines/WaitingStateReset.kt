package app.viewmodel.coroutines

import kotlinx.coroutines.delay
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * Resets the page state back to [Page.Waiting].
 *
 * Waits 500 ms, publishes the page state with [Page.Waiting] and clears
 * [AppViewModel.delayJob].
 */
class WaitingStateReset(
    private val viewModel: AppViewModel,
) {
    suspend fun run() {
        delay(500)
        // Copies the current page state so only the page changes and other fields are kept.
        viewModel.pageStateFlow.value = viewModel.pageState().copy(
            waitingType = WaitingType.Waiting,
        )
        // Cleared after publishing, so while the delay runs the job is still set.
        viewModel.delayJob = null
    }
}
