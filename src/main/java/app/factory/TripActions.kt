// The app's merged click lambdas of package app.factory under their shrunk names (kind D), with the kinds that TripUi.kt
// constructs; ActionTask.kt holds the same kinds 2 and 14 under its readable name (out of the build: its other kinds need
// what no file holds).
@file:Suppress("UNCHECKED_CAST")

package app.factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.taxi.util.TaxiActions
import app.ui.dialogs.ViewModelAction2
import app.update.Analytics
import app.update.PaymentStatusChecker
import kotlin.jvm.internal.Ref
import pl.seldetix.ralteria.viewmodels.AppViewModel

class I_2(val subject: Any, val state: Any, val callback: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 2) {
            // The payment page's send: the order goes to the X-Terminal app with the customer's phone.
            Analytics.logEvent(Analytics.instance(), "complete_trip_xterminal")
            val model = subject as AppViewModel
            Analytics.logEvent("goXTerminal customerPhoneNumber:" + (state as MutableState<TextFieldValue>).value.text)
            try {
                ViewModelAction2(model, 17)()
            } catch (e: Exception) {
                // a failure here does not stop the flow
            }
            (callback as MutableState<Boolean>).value = true
        } else {
            // The price page's last button: back to the calculated prices while a contract price shows, else the contract price dialog.
            val model = state as AppViewModel
            if ((subject as Ref.BooleanRef).element) {
                TaxiActions.goTripCalculatedPrice(model)
            } else {
                model.setDialogVisible("ContractPriceDialog", false)
                (callback as MutableState<Boolean>).value = true
            }
        }
        return Unit
    }
}

/** A click on the BLIK payment's status: its state is asked for again. */
class f_2(val kind: Int, val payment: PaymentStatusChecker) : () -> Any? {
    override fun invoke(): Any? = payment.viewModel.checkBlikPayment()
}
