package app.ui.price

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.models.DrogomierzPrice
import pl.seldetix.ralteria.R

/** The meter's price screens the dialogs show. */
object PriceScreens {
    /** The fare broken down: tariff, distance and its part, waiting time, surcharges and the total. */
    @Composable
    @JvmStatic
    fun priceDetails(price: DrogomierzPrice) = Column {
        Text(stringResource(R.string.odo_tariff, price.currentTariff))
        Text(stringResource(R.string.odo_distance, price.distanceInMeters / 1000))
        Text(stringResource(R.string.price_distance_part, price.distancePrice))
        Text(stringResource(R.string.odo_waiting, price.paidWaitingTimeInMSeconds / 60000))
        Text(stringResource(R.string.price_surcharges, price.surchargesPrice))
        Text(stringResource(R.string.odo_price, price.totalPrice), style = MaterialTheme.typography.headlineMedium)
    }
}
