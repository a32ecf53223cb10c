/*
 * Holds two callbacks behind one function object. Case 0 saves the customer form into the current
 * trip and hands a CreateTrip job for a copy of it to H7.B_2.x. Case 1 fills a state with a
 * ChooseDialogState listing trips. The untyped fields are cast back per case, so what each one
 * means depends on caseIndex.
 */
package app.trip.actions

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import app.ui3.ChooseDialogState
import app.ui3.ConnectionCloser
import app.update.Analytics
import app.viewmodel.coroutines.CreateTrip
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.PaymentMethod
import R0.*
import L0.*

class CreateTripAction private constructor(
    val caseIndex: Int,                          // 0 = create the trip, 1 = open the choose dialog
    val listState: MutableState<Any?>,
    val searchQuery: Any?,
    val tripsList: Any?,
    val viewModel: AppViewModel,
    val scope: Any?,
    val onSelect: Any?
) : () -> Unit {

    // Case 0: listState holds the phone, searchQuery the e-mail, tripsList the payment, scope the
    // NIP and onSelect the invoice toggle.
    constructor(
        phoneState: MutableState<Any?>,
        emailState: MutableState<Any?>,
        methodState: MutableState<Any?>,
        nipState: MutableState<Any?>,
        invoiceRequestState: MutableState<Any?>,
        viewModel: AppViewModel
    ) : this(0, phoneState, emailState, methodState, viewModel, nipState, invoiceRequestState)

    constructor(
        searchQuery: String?,
        viewModel: AppViewModel,
        listState: MutableState<Any?>,
        tripsList: List<Any?>,
        scope: CoroutineScope,
        onSelect: Function2<*, *, *>
    ) : this(1, listState, searchQuery, tripsList, viewModel, scope, onSelect)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val phone = (listState.value as R0.y_2).a.n
                val email = ((searchQuery as MutableState<*>).value as R0.y_2).a.n
                val nipState = scope as MutableState<*>
                val nip = (nipState.value as R0.y_2).a.n
                val hasNip = (nipState.value as R0.y_2).a.n.isNotEmpty()
                // The invoice flag needs a non-empty NIP, a true toggle and invoiceAvailable on
                // the current trip.
                val requestInvoice = hasNip && ((onSelect as MutableState<*>).value as Boolean) && viewModel.currentTrip().invoiceAvailable
                val payment = (tripsList as MutableState<*>).value as PaymentMethod
                Analytics.log(Analytics.instance(), "createNewTrip customerPhoneNumber:$phone customerEmail:$email invoiceRequest:$requestInvoice customerNIP:$nip methodOfPayment:$payment")
                // A fixed phone number on the trip overrides the typed one.
                val newPhone = if (viewModel.currentTrip().hasFixedPhoneNumber) viewModel.currentTrip().fixedPhoneNumber else phone
                viewModel.updateTrip(
                    viewModel.currentTrip().copy(
                        customerPhoneNumber = newPhone,
                        customerNIP = nip,
                        customerEmail = email,
                        invoiceRequest = requestInvoice && nip.isNotEmpty(),
                        methodOfPayment = payment
                    )
                )
                // The copy is taken after updateTrip, so the job gets the trip as read back after
                // the update.
                val trip = viewModel.currentTrip().copy()
                H7.B_2.x(viewModel.scope, null, null, CreateTrip(viewModel, trip, null), 3)
            }
            else -> {
                val query = searchQuery as String?
                val initial = query ?: viewModel.config().defaultOption
                val title = viewModel.getString(2131755478)
                val trips = tripsList as List<Any?>
                // indexOf gives -1 when the initial value is missing. For example, with trips [A,
                // B], a null query and default option B the index is 1; with default C it is -1.
                val index = trips.indexOf(initial)
                // ConnectionCloser receives the raw query, which may be null, not the fallback
                // value used for the index.
                val dialogState = ChooseDialogState(
                    title,
                    true,
                    index,
                    trips,
                    ConnectionCloser(scope as CoroutineScope, trips, query, viewModel, onSelect as Function2<*, *, *>, 0),
                    16
                )
                listState.value = dialogState
            }
        }
    }
}
