/*
 * Reacts to callbacks from the receipt screens by writing results into Compose state that the
 * caller supplies. The contact-dialog mode stores the phone number and e-mail in the view model
 * and then hands a SubmitContactTask to B_2.x. The print mode maps each PrintStatus ordinal to a
 * localized message. Which public constructor is called fixes the mode for the handler's whole
 * lifetime, and the two constructors differ only in argument order.
 */
package app.ui.receipt

import androidx.compose.runtime.MutableState
import E7.x_2
import H7.B_2
import R2.w0_2
import app.cars.ViewModelCallback
import ralteria.commonModels.XTrip
import app.printing.PrintStatus
import app.tasks.SubmitContactTask
import app.ui.common.ReceiptCategory
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * Mode 0 handles the result of the contact dialog (confirmed, phone number, e-mail);
 * mode 1 turns print progress reports into a status message.
 */
class PrintStatusHandler private constructor(
    val mode: Int,
    val isPrinting: MutableState<Boolean>,
    val viewModel: AppViewModel,
    val sendStatus: MutableState<String>
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Passing the arguments in state, view model, status order gives mode 1, the print-progress
     * mode that PrintReceiptAction uses. Swapping the first two arguments selects the other
     * constructor and silently changes behavior.
     */
    constructor(
        isPrinting: MutableState<Boolean>,
        viewModel: AppViewModel,
        sendStatus: MutableState<String>
    ) : this(
        1,
        isPrinting,
        viewModel,
        sendStatus
    )

    /**
     * Passing the view model first gives mode 0, the contact-dialog mode.
     */
    constructor(
        viewModel: AppViewModel,
        isPrinting: MutableState<Boolean>,
        sendStatus: MutableState<String>
    ) : this(
        0,
        isPrinting,
        viewModel,
        sendStatus
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val confirmed = p1 as Boolean
                val phoneNumber = p2 as String
                val email = p3 as String
                // isPrinting is cleared whether or not the dialog was confirmed; an unconfirmed
                // result changes nothing else.
                isPrinting.value = false
                if (confirmed) {
                    sendStatus.value = ""
                    val callback = ViewModelCallback(viewModel, sendStatus, 1)
                    // A hidden customer number is kept instead of the entered one
                    val num = if (viewModel.currentState().isSecretCustomerPhoneNumber) {
                        viewModel.currentState().customerPhoneNumber
                    } else {
                        phoneNumber
                    }
                    // The state is replaced with a copy before B_2.x receives the task, so the new
                    // number and e-mail are already in the view model when that call is made.
                    viewModel.updateState(
                        viewModel.currentState().copy(
                            customerPhoneNumber = num,
                            customerEmail = email
                        )
                    )
                    B_2.x(viewModel.scope, null, null, SubmitContactTask(viewModel, callback, null), 3)
                }
            }
            else -> {
                val event = p1 as PrintStatus
                val code = p2 as Int
                var resId = 0
                // Only code -1 clears isPrinting; any other value, including 0, marks printing as
                // still in progress.
                isPrinting.value = code != -1
                var message = ""
                val suffix: String
                // Ordinal 2 leaves resId at 0, so no string is looked up and message stays empty;
                // any ordinal above 8 throws an E3.o_2.
                when (event.ordinal) {
                    0 -> {
                        resId = R.string.receipt_print_event_finished_success
                        suffix = ""
                    }
                    1 -> {
                        resId = R.string.receipt_print_event_download_success
                        suffix = ""
                    }
                    2 -> suffix = ""
                    3 -> {
                        resId = R.string.receipt_print_event_sent_no_ack
                        suffix = ""
                    }
                    4 -> {
                        resId = R.string.receipt_print_event_error
                        suffix = ""
                    }
                    5 -> {
                        resId = 2131755153
                        suffix = ""
                    }
                    6 -> {
                        // The label of the printerApps entry found by a fixed name becomes the
                        // suffix with a leading space; an empty label leaves the suffix empty, so
                        // no stray space is added.
                        var appName = ReceiptCategory.findByName("Novitus", viewModel.printerApps.value).label
                        if (appName.length > 0) {
                            appName = " " + appName
                        }
                        suffix = appName
                        resId = R.string.receipt_print_event_missing_app
                    }
                    7, 8 -> {
                        resId = 2131755154
                        suffix = ""
                    }
                    else -> throw E3.o_2(0)
                }
                if (resId != 0) {
                    message = w0_2.k(viewModel.getString(resId), suffix)
                }
                // Repeated attempts are marked with trailing dots
                val text = if (code > 1) P1.a_2.h(message, " ", x_2.j0(code, ".")) else message
                sendStatus.value = text
            }
        }
    }
}
