package app.viewmodel.coroutines

import app.handlers.ConnectionHub
import pl.seldetix.ralteria.viewmodels.AppViewModel
import taxi.api.TaxiPriceResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the quote of [request] to the taxi API together with the current
 * credentials, the trip's address list and whether the hub has a connected session.
 */
class RequestFareEstimate(
    private val viewModel: AppViewModel,
    private val request: TaxiPriceResult,
) : suspend (CoroutineScope) -> Unit {
    /** The block LaunchHandlerCoroutine launches. */
    constructor(viewModel: AppViewModel, request: TaxiPriceResult, completion: Continuation<*>?) : this(viewModel, request)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val taxiApi = viewModel.taxiApi()
        val credentials = viewModel.accountStore.current()
        val addresses = viewModel.trip().addressList
        // Passes whether the hub has a connected session; the cast assumes the engine is a
        // ConnectionHub.
        val sessionId = (viewModel.hub.engine as ConnectionHub).hasConnectedSession()
        // The last argument is always false here.
        taxiApi.sendRateQuote(credentials, addresses, request.quote, sessionId, false)
    }
}
