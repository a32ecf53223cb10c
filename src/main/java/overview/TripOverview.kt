package overview

import androidx.compose.runtime.Composable
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The meter's menu (PageTaxometrMenu), the meter itself (PageTaxometr) and the odometer (PageDrogomierz). */
object TripOverview {
    @Composable
    fun tripOverview(model: AppViewModel) = PageFrame(model, R.string.page_taxometr_menu)

    @Composable
    fun tripScreenContent(model: AppViewModel) = PageFrame(model, R.string.page_taxometr)

    @Composable
    fun tripDetailsCard(model: AppViewModel) = PageFrame(model, R.string.page_drogomierz)
}
