/*
 * Page bodies that the navigation composes for a model. Each wraps its content in PageFrame with a
 * title string, except priceContent, which hands the current composer straight to
 * TripDetailsHelper. shopContent stacks the account's information on a primary-coloured surface
 * above a pay button, which opens the payment through ActionLambda with the account's state.
 */
package contact

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.cars.ManualReceiptForm
import app.util2.ActionLambda
import app.util4.TripDetailsHelper
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The price-list page (PagePriceData): the first-commit TripDetailsHelper.RefreshableContent, the account and the synced price
 * list, synced again when pulled; the manual trip's receipt (PageNotClearedReceipt), the service's payment page (ShopPage) and
 * the error page (PageError).
 */
object ContactSection {
    @Composable
    fun priceContent(model: AppViewModel) = TripDetailsHelper.RefreshableContent(model, currentComposer, 0)

    @Composable
    fun estimateContent(model: AppViewModel) = PageFrame(model, R.string.menu_new_receipt) { ManualReceiptForm(model) }

    /**
     * No content lambda is passed, so the error page is only its frame and title.
     */
    @Composable
    fun receiveContent(model: AppViewModel) = PageFrame(model, R.string.page_error)

    /** The account and its payment state (TripDetailsHelper.InfoSection, in onPrimary colours), paid for in the browser (ActionLambda kind 9). */
    @Composable
    fun shopContent(model: AppViewModel) = PageFrame(model, R.string.menu_shop) {
        Surface(color = MaterialTheme.colorScheme.primary) { TripDetailsHelper.InfoSection(model, currentComposer, 0) }
        val context = LocalContext.current
        // The account is read on every composition, so the button follows changes to the payment
        // URL.
        val account = model.accountModel.state()
        // The button stays disabled while the driver's payment URL is empty, and a new
        // ActionLambda is built on every click.
        Button({ ActionLambda(context, 9, account)() }, enabled = account.driver.paymentUrl.isNotEmpty()) { Text(stringResource(R.string.shop_pay)) }
    }
}
