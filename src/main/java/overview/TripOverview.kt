package overview

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.factory.TripUi
import androidx.compose.ui.res.stringResource
import app.models.PriceState
import app.ui.PageFrame
import app.update.GpsWaitCoroutine
import kotlinx.coroutines.launch
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The meter's menu (PageTaxometrMenu): the first-commit TripUi.PriceToAcceptScreen, its prices for the customer to accept (called
 * TripUi.TripOverview by its restart lambda); the meter itself (PageTaxometr): TripUi.TripScreen, the trip under way; and the
 * odometer (PageDrogomierz).
 */
object TripOverview {
    @Composable
    fun tripOverview(model: AppViewModel) = TripUi.PriceToAcceptScreen(model, false, currentComposer, 0, 2)

    @Composable
    fun tripScreenContent(model: AppViewModel) = TripUi.TripScreen(model, currentComposer, 0)

    @Composable
    fun tripDetailsCard(model: AppViewModel) = PageFrame(model, R.string.page_drogomierz) {
        val meter = model.fareController
        val price = meter.getState()
        Text(stringResource(R.string.odo_price, price.totalPrice), style = MaterialTheme.typography.displayMedium)
        Text(stringResource(R.string.odo_tariff, price.currentTariff))
        Text(stringResource(R.string.odo_distance, price.distanceInMeters / 1000))
        Text(stringResource(R.string.odo_waiting, price.paidWaitingTimeInMSeconds / 60000))
        when (price.state) {
            PriceState.ReadyDoWork, PriceState.Closed -> Button({ startOdometer(model) }) { Text(stringResource(R.string.odo_start)) }
            PriceState.Works -> Button({ meter.pause() }) { Text(stringResource(R.string.odo_pause)) }
            PriceState.Paused -> Button({ meter.resume() }) { Text(stringResource(R.string.odo_resume)) }
        }
        if (price.state == PriceState.Works || price.state == PriceState.Paused) Button({ meter.close() }) { Text(stringResource(R.string.odo_stop)) }
    }

    /** The odometer's start: a fresh meter, the synced price list put in it (GpsWaitCoroutine), then the trip. */
    fun startOdometer(model: AppViewModel) = model.scope.launch {
        val meter = model.fareController
        meter.initialize(false, false)
        GpsWaitCoroutine(meter)(this)
        meter.startTrip()
    }
}
