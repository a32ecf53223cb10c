package app.viewmodel.coroutines

import app.models.StateEvent
import app.ui.settings.PriceRounding
import ralteria.commonModels.hourlyRate
import pl.seldetix.ralteria.viewmodels.AppViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Prices the waiting time on the trip.
 *
 * Waits on [AppViewModel.timer], reads its price list and, if the price list allows
 * it, rounds the waiting price from the hourly rate, stores it with the waiting time
 * on the trip and refreshes the UI.
 */
class TimePriceUpdater(
    private val viewModel: AppViewModel,
    private val seconds: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The block the waiting time dialog's answer launches (app/cars/ViewModelCallback.java). */
    constructor(viewModel: AppViewModel, seconds: Int, completion: Continuation<*>?) : this(viewModel, seconds)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Wait for the timer before reading its price list.
        viewModel.timer.runAfterDelay()

        // The price list is read only after the delay, so a change made while waiting is the one
        // used.
        val priceList = viewModel.timer.getUiState()
        // Without fare 1 the trip keeps its previous waiting price and the UI is not refreshed.
        if (!priceList.hasFare1()) return

        // Hourly rate per minute times seconds; e.g. rate 60 and seconds 30 give 30.0 before
        // rounding.
        val waitingPrice = PriceRounding.round(
            priceList.hourlyRate * seconds / 60.0,
            priceList.x_taksometr.round_price_for_waiting_time_to,
        )
        viewModel.updateTrip(
            viewModel.trip().copy(
                priceWaitingTime = waitingPrice,
                waitingTimeInMinutes = seconds,
            ),
        )
        viewModel.setState(StateEvent.Refresh)
    }
}
