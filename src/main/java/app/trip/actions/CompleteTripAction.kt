/*
 * Bundles three no-argument callbacks for finishing a trip into one function object. The chosen
 * constructor fixes caseIndex, and invoke branches on it. Case 0 logs an event and opens the
 * accepted-price dialog with a CreateTripAction as its follow-up. Case 1 copies the form states
 * into the current trip and starts receipt creation, and case 2 clears two flags and hands a
 * CompleteTripJob to H7.B_2.x. Every branch casts state values to the types it expects, so a state
 * holding anything else throws ClassCastException.
 */
package app.trip.actions

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import app.dialogs.TripDialogs
import app.taxi.util.TaxiActions
import app.ui3.CompleteTripJob
import app.update.Analytics
import app.update.PaymentStatusChecker
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.PaymentMethod
import R0.*
import L0.*

/**
 * One class serves three actions, picked by caseIndex. The field names fit case 1. In case 0 the
 * fields from phoneState on hold the dialog, phone, e-mail, payment, NIP and invoice-toggle states;
 * in case 2 the last two hold a scope and a payment checker.
 */
class CompleteTripAction private constructor(
    val caseIndex: Int,  // 0 = finish the trip, 1 = create a receipt, 2 = close the dialogs and run the completion job
    val phoneState: MutableState<Any?>,
    val emailState: MutableState<Any?>,
    val viewModel: AppViewModel,
    val methodState: MutableState<Any?>,
    val nipState: MutableState<Any?>,
    val invoiceRequestState: Any,
    val receiptFlagState: Any
) : () -> Unit {

    // Case 2: scope and checker land in invoiceRequestState and receiptFlagState, which invoke
    // casts back to their real types.
    constructor(
        phoneState: MutableState<Any?>,
        emailState: MutableState<Any?>,
        scope: CoroutineScope,
        checker: PaymentStatusChecker,
        methodState: MutableState<Any?>,
        viewModel: AppViewModel,
        nipState: MutableState<Any?>
    ) : this(2, phoneState, emailState, viewModel, methodState, nipState, scope, checker)

    /**
     * Case 1. All seven arguments are state holders, so the trailing fields are always MutableState here.
     */
    constructor(
        phoneState: MutableState<Any?>,
        emailState: MutableState<Any?>,
        viewModel: AppViewModel,
        methodState: MutableState<Any?>,
        nipState: MutableState<Any?>,
        invoiceRequestState: MutableState<Any?>,
        receiptFlagState: MutableState<Any?>
    ) : this(1, phoneState, emailState, viewModel, methodState, nipState, invoiceRequestState, receiptFlagState)

    constructor(
        viewModel: AppViewModel,
        dialogState: MutableState<Any?>,
        phoneState: MutableState<Any?>,
        emailState: MutableState<Any?>,
        methodState: MutableState<Any?>,
        nipState: MutableState<Any?>,
        invoiceRequestState: MutableState<Any?>
    ) : this(0, dialogState, phoneState, viewModel, emailState, methodState, nipState, invoiceRequestState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                Analytics.logEvent(Analytics.instance(), "complete_trip_finish")
                // The fields are passed in the order CreateTripAction's six-argument constructor
                // expects, so the phone, e-mail, payment, NIP and invoice states reach the
                // matching parameters there.
                val invoiceCallback = CreateTripAction(
                    emailState,
                    methodState,
                    nipState,
                    invoiceRequestState as MutableState<Any?>,
                    receiptFlagState as MutableState<Any?>,
                    viewModel
                )
                // The field named phoneState holds the dialog state in this case. The
                // CreateTripAction is passed in as the last argument and is not run here.
                TripDialogs.goAcceptedPrice(viewModel, phoneState, 2131755122, 2131755120, invoiceCallback)
            }
            1 -> {
                Analytics.logEvent(Analytics.instance(), "complete_trip_receipt")
                val phone = (phoneState.value as R0.y_2).a.n
                val email = (emailState.value as R0.y_2).a.n
                val nip = (nipState.value as R0.y_2).a.n
                val hasNip = (nipState.value as R0.y_2).a.n.isNotEmpty()
                // An invoice is requested only when the NIP text is non-empty, the toggle is true
                // and the current trip has invoiceAvailable. For example, an empty NIP gives false
                // whatever the toggle says.
                val requestInvoice = hasNip && ((invoiceRequestState as MutableState<*>).value as Boolean) && viewModel.currentTrip().invoiceAvailable
                val payment = methodState.value as PaymentMethod
                val usedGPS = (receiptFlagState as MutableState<*>).value as Boolean
                Analytics.log(Analytics.instance(), "goCreateReceipt customerPhoneNumber:$phone customerEmail:$email invoiceRequest:$requestInvoice customerNIP:$nip methodOfPayment:$payment")
                // A trip with a fixed phone number keeps that number, and the typed phone is then
                // only logged.
                val newPhone = if (viewModel.currentTrip().hasFixedPhoneNumber) viewModel.currentTrip().fixedPhoneNumber else phone
                viewModel.updateTrip(
                    viewModel.currentTrip().copy(
                        customerPhoneNumber = newPhone,
                        customerNIP = nip,
                        customerEmail = email,
                        invoiceRequest = requestInvoice && nip.isNotEmpty(),
                        methodOfPayment = payment,
                        usedXDrogomierzPrice = usedGPS
                    )
                )
                // Called only after updateTrip has received the copy carrying the new customer
                // fields.
                TaxiActions.goCreateReceipt(viewModel, true)
            }
            else -> {
                val scope = invoiceRequestState as CoroutineScope
                val checker = receiptFlagState as PaymentStatusChecker
                // Both flags are cleared before the job is handed over.
                phoneState.value = false
                emailState.value = false
                H7.B_2.x(scope, null, null, CompleteTripJob(checker, methodState, viewModel, nipState, null), 3)
            }
        }
    }
}
