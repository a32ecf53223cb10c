package navigation

import androidx.compose.runtime.Composable
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The order page of the meter (PageTaxometrOrder): the route of a fixed-price trip. */
object TripNavigation {
    @Composable
    fun routeSelectContent(model: AppViewModel) = PageFrame(model, R.string.page_taxometr_order)
}
