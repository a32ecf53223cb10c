package receipt

import androidx.compose.runtime.Composable
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The invoice page (PageInvoice). */
object ReceiptEditScreen {
    @Composable
    fun receiptEditContent(model: AppViewModel) = PageFrame(model, R.string.page_invoice)
}
