/*
 * Thin forwards that the trip action handlers call. The confirming dialog and navigation go to
 * TaxiActions, and the phone number is copied into the trip through updateTrip. One top-level
 * state records whether the number is being edited. Because phoneEditing is a single top-level
 * value, every screen reads and writes the same flag.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.taxi.util.TaxiActions
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address

// What the trip's action handlers (app/trip/actions/ScreenActionHandler.kt) call under these names.

/** Opens the confirming dialog [state] holds, as TaxiActions.showConfirmDialog does. */
fun showConfirmDialog(state: MutableState<Any?>, title: Int, text: Int, onDismiss: (() -> Any?)?, onConfirm: () -> Any?, flags: Int) =
    TaxiActions.showConfirmDialog(state, title, text, onDismiss, onConfirm, flags)

/** The stop chosen to drive to: it goes to the navigation app. */
fun selectAddress(model: AppViewModel, address: Address) = TaxiActions.openNavigation(model, address)

/** The customer's phone number typed for the trip. */
fun savePhoneNumber(model: AppViewModel, phone: String) = model.updateTrip(model.trip().copy(customerPhoneNumber = phone))

/** Whether the customer's phone number is being edited. */
val phoneEditing = mutableStateOf(false)

fun setPhoneEditing(model: AppViewModel, editing: Boolean) {
    // Writing the state makes composables that read phoneEditing recompose.
    phoneEditing.value = editing
}
