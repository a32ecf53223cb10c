package navigation

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The order page of the meter (PageTaxometrOrder): the route of a fixed-price trip. */
object TripNavigation {
    @Composable
    fun routeSelectContent(model: AppViewModel) = PageFrame(model, R.string.page_taxometr_order)

    // s3a
    /** The number of the trip's current [step], counted from 1. */
    @Composable
    @JvmStatic
    fun StepIndicator(step: MutableIntState) = Badge { Text("${step.intValue + 1}") }
}
