package contact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.cars.ManualReceiptForm
import app.util4.TripDetailsHelper
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The price-list page (PagePriceData): the first-commit TripDetailsHelper.RefreshableContent, the account and the synced price
 * list, synced again when pulled; the manual trip's receipt (PageNotClearedReceipt) and the error
 * page (PageError).
 */
object ContactSection {
    @Composable
    fun priceContent(model: AppViewModel) = TripDetailsHelper.RefreshableContent(model, currentComposer, 0)

    @Composable
    fun estimateContent(model: AppViewModel) = PageFrame(model, R.string.menu_new_receipt) { ManualReceiptForm(model) }

    @Composable
    fun receiveContent(model: AppViewModel) = PageFrame(model, R.string.page_error)
}
