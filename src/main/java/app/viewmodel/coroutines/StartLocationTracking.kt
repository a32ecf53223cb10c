package app.viewmodel.coroutines

import app.flow.FlowSink
import app.models.CarLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * Collects the location flow held by [AppViewModel.editTextHelper] in [scope] and
 * hands each location to [LocationUpdate].
 */
class StartLocationTracking(
    private val viewModel: AppViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Fails when the helper is null; the cast assumes its flow is a FlowSink.
        val sink = checkNotNull(viewModel.editTextHelper).flow as FlowSink
        val handler = LocationUpdate(viewModel)
        // Collection runs in its own coroutine, so run returns at once and tracking lasts as long
        // as the scope.
        scope.launch {
            sink.collect { handler.run(it as CarLocation) }
        }
    }
}
