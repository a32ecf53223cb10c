/*
 * Draws the invoice page from the trip's invoice: its result text, a print button and the print
 * status, with both back paths running one close action.
 */
package receipt

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.model.Invoice
import app.trip.actions.ViewModelAction
import app.ui.AppBackHandler
import app.ui.PageFrame
import app.ui.receipt.PrintReceiptAction
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The invoice page (PageInvoice): the issued document's result, its print on the receipt printer with the print's status, and
 * the way back (its button and the system back), which closes the trip as ViewModelAction kind 26 does.
 */
object ReceiptEditScreen {
    @Composable
    fun receiptEditContent(model: AppViewModel) {
        // Remembered per model, so recompositions reuse one action and both back paths call the
        // same instance.
        val close = remember(model) { ViewModelAction(model, 26) }
        // Both states go to each PrintReceiptAction; the button reads printing and the line below
        // reads status, so values written into them show on the next recomposition.
        val printing = remember { mutableStateOf(false) }
        val status = remember { mutableStateOf("") }
        val context = LocalContext.current
        AppBackHandler(model) { close() }
        PageFrame(model, R.string.page_invoice, onBack = { close() }) {
            // When the trip has no invoice, the frame's content stays empty.
            model.trip().invoice?.let { invoice ->
                Text(invoice.resultText)
                Button({ PrintReceiptAction(context, Invoice(invoice.urlPrintedInvoice), printing, model, status)() }, enabled = !printing.value) {
                    Text(stringResource(R.string.receipt_print))
                }
                // The initial empty status hides this line.
                if (status.value.isNotEmpty()) Text(status.value)
            }
        }
    }
}
