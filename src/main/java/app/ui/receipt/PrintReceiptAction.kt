/*
 * Hands a ReceiptPrinter to B_2.x when invoked, after logging a print_receipt analytics event; the
 * printer gets the invoice URI, the context, an empty list and a PrintStatusHandler.
 */
package app.ui.receipt

import androidx.compose.runtime.MutableState
import H7.B_2
import android.content.Context
import app.model.Invoice
import app.update.Analytics
import app.update.ReceiptPrinter
import pl.seldetix.ralteria.viewmodels.AppViewModel

class PrintReceiptAction(
    val context: Context,
    val invoice: Invoice,
    val isPrinting: MutableState<Boolean>,
    val viewModel: AppViewModel,
    val sendStatus: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent(Analytics.instance(), "print_receipt")
        // This argument order, with the state first and the view model second, selects the
        // handler's mode 1, which writes print progress into isPrinting and sendStatus.
        val handler = PrintStatusHandler(isPrinting, viewModel, sendStatus)
        val uri = invoice.uri
        // Printing runs in its own coroutine scope and reports progress to the handler
        B_2.x(B_2.c(O7.d.n), null, null, ReceiptPrinter(handler, context, uri, ArrayList(), null), 3)
    }
}
