package navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.models.DrogomierzPrice
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The order page of the meter (PageTaxometrOrder): the route of a fixed-price trip. */
object TripNavigation {
    @Composable
    fun routeSelectContent(model: AppViewModel) = PageFrame(model, R.string.page_taxometr_order)

    // s3c
    /** The fare so far: total price, tariff and distance. */
    @Composable
    @JvmStatic
    fun priceSummary(price: DrogomierzPrice) = Column {
        Text(stringResource(R.string.odo_price, price.totalPrice), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.odo_tariff, price.currentTariff))
        Text(stringResource(R.string.odo_distance, price.distanceInMeters / 1000))
    }
}
