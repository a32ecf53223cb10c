package navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.models.DrogomierzPrice
import R.composeOn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.PageFrame
import app.util.AppUtils
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.TripPrice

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
    // s3d
    /** A price to pick: its amount in [color]; a click runs [onClick]. */
    @JvmStatic
    fun Section(onClick: () -> Unit, modifier: Modifier, price: TripPrice, color: Long, composer: Composer, changed: Int) = composeOn(composer) {
        Text(
            AppUtils.formatPrice(price.price),
            modifier.clickable(onClick = onClick).padding(16.dp),
            color = Color(color.toULong()),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
