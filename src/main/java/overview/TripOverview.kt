/*
 * Maps three meter pages to the composables that draw them; each function only forwards the model,
 * adding the current composer where the callee takes it as an explicit argument.
 */
package overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.factory.TripUi
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The meter's menu (PageTaxometrMenu): the first-commit TripUi.PriceToAcceptScreen, its prices for the customer to accept (called
 * TripUi.TripOverview by its restart lambda); the meter itself (PageTaxometr): TripUi.TripScreen, the trip under way; and the
 * odometer (PageDrogomierz), for which the first commit holds no screen: a plain page.
 */
object TripOverview {
    @Composable
    fun tripOverview(model: AppViewModel) = TripUi.PriceToAcceptScreen(model, false, currentComposer, 0, 2)

    @Composable
    fun tripScreenContent(model: AppViewModel) = TripUi.TripScreen(model, currentComposer, 0)

    /**
     * The odometer page passes only the model and its title string, so PageFrame shows no content
     * of the page's own.
     */
    @Composable
    fun tripDetailsCard(model: AppViewModel) = PageFrame(model, R.string.page_drogomierz)
}
