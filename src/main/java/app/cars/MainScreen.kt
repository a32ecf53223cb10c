package app.cars

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.models.Page
import app.models.PageAbout
import app.models.PageDrogomierz
import app.models.PageReceipt
import app.models.PageMain
import app.models.PageTaxometrMenu
import app.viewmodel.coroutines.PageState
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The main page after login (PageMain): the way to the meter, the odometer, the receipt, the app's info and, where the account has a car list, the car. */
object MainScreen {
    @Composable
    fun mainContent(model: AppViewModel) = PageFrame(model, R.string.app_name) {
        val pages: List<Pair<Page, Int>> = listOf(PageTaxometrMenu to R.string.page_taxometr_menu, PageDrogomierz to R.string.page_drogomierz,
            PageReceipt to R.string.page_receipt, PageAbout to R.string.page_about)
        for ((page, title) in pages) Button({ model.navigateTo(page) }) { Text(stringResource(title)) }
        if (model.accountModel.state().driver.useChooseCar) Button({
            initState(model, PageMain, true)
            model.navigateTo(PageState.CarPage)
        }) { Text(stringResource(R.string.page_car)) }
    }
}
