package contact

import androidx.compose.runtime.Composable
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The price-list page (PagePriceData), the receipt not yet settled (PageNotClearedReceipt) and the error page (PageError). */
object ContactSection {
    @Composable
    fun priceContent(model: AppViewModel) = PageFrame(model, R.string.page_price_data)

    @Composable
    fun estimateContent(model: AppViewModel) = PageFrame(model, R.string.page_not_cleared_receipt)

    @Composable
    fun receiveContent(model: AppViewModel) = PageFrame(model, R.string.page_error)
}
