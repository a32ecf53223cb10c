package contact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.util4.TripDetailsHelper
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The price-list page (PagePriceData): the first-commit TripDetailsHelper.RefreshableContent, the account and the synced price
 * list, synced again when pulled; the receipt not yet settled (PageNotClearedReceipt) and the error page (PageError).
 */
object ContactSection {
    @Composable
    fun priceContent(model: AppViewModel) = TripDetailsHelper.RefreshableContent(model, currentComposer, 0)

    @Composable
    fun estimateContent(model: AppViewModel) = PageFrame(model, R.string.page_not_cleared_receipt)

    @Composable
    fun receiveContent(model: AppViewModel) = PageFrame(model, R.string.page_error)
}
