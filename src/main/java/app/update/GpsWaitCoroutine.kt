/*
 * Runs throttled refresh rounds against the timer view model, each returning whether a fix
 * arrived. Afterwards, only if a device id is known, it copies the price list, urban areas and
 * surcharges into the controller, recomputes the price and pushes state. Nothing is changed when
 * no device id exists.
 */
package app.update

import app.models.PolygonAreaSet
import app.viewmodel.coroutines.ThrottledRefreshCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import ralteria.commonModels.urbanAreas
import kotlin.time.Duration.Companion.seconds

class GpsWaitCoroutine(
    private val controller: FareController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = controller.viewModel
        val sync = viewModel.timerViewModel

        // always three attempts, each waiting up to 10 s
        for (i in 0 until 3) {
            val interval = 10.seconds
            val hasFix = coroutineScope(
                ThrottledRefreshCoroutine(
                    intervalMillis = interval,
                    sync = sync
                )
            )
            // A failed round shows the waiting message only while no device id is known, then
            // pauses 5 s before the next round.
            if (!hasFix) {
                if (!sync.uiState.hasDeviceId) {
                    viewModel.showMessage(
                        pl.seldetix.ralteria.R.string.message_waiting_for_device_time,
                        null
                    )
                }
                delay(5.seconds)
            }
        }

        if (sync.uiState.hasDeviceId) {
            viewModel.showMessage(0, null)
            controller.state = controller.state.copy(priceList = sync.uiState)
            // Missing fare options yield an empty area set.
            controller.tariffs = PolygonAreaSet(
                list = sync.uiState.fareOptions?.urbanAreas ?: emptyList()
            )
            controller.viewModel.trip =
                controller.viewModel.trip.copy(possibleSurcharges = sync.subPrices.value.toMutableList())
            controller.updatePrice()
            controller.pushState(true)
        }
    }

}
