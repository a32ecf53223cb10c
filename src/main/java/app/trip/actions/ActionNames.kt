/*
 * Gives the package's other files local names for library and model members. Most extensions
 * forward to a single property or call. Their values are read fresh on every access and nothing is
 * stored. ZERO and defaultOption return constants instead. logDialogOpened writes "open " or
 * "close " plus the name under the xPage tag. The two TripDetailsHelper extensions forward
 * composable helpers with their arguments in a fixed order.
 */
package app.trip.actions

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.ui.text.input.TextFieldValue
import app.forms.AppUiUtils
import app.models.CarLocation
import app.models.LocalParameters
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XDriver
import ralteria.commonModels.XTrip
import taxi.api.LoginResult

// The names the files of this package read library and model values by.

/** A text field's text. */
val TextFieldValue.content get() = annotatedString

/**
 * Reading doubleValue inside composition registers the read, so a change recomposes the reader.
 */
fun MutableDoubleState.asDouble() = doubleValue

/** The signed-in account's settings: its driver's. */
val LoginResult.settings get() = driver

/** Whether the account takes BLIK payments; a trip written by hand is paid unless it does. */
val XDriver.enabled get() = blikPaymentAvailable

/** The same action under the name ScreenActionHandler and FareScreenContent construct it by (a value chosen). */
typealias ScreenValueAction = AppViewModelAction

/** The car's position, as the map's centring reads it. */
fun AppViewModel.locationTracker() = locationState()
/**
 * Forwards to isEnabled(). lastLocation below reads location without consulting it.
 */
fun CarLocation.isAvailable() = isEnabled()
val CarLocation.lastLocation get() = location

/** A dialog opened (or, [closed], closed), in the page log. */
fun AppViewModel.logDialogOpened(name: String, closed: Boolean) = AppUiUtils.log("xPage", (if (closed) "close " else "open ") + name)

/** A reference to the view model's companion that the handlers make before a dialog opens; it does nothing. */
val AppViewModel.Companion.ZERO get() = 0

val XTrip.addresses get() = addressList
val LocalParameters.selectedDisplayMode get() = faresDisplayMode

/** The price on the payment page's first tab is final when it is the contract's, else an estimate. */
val ralteria.commonModels.TripPrice.isFinal get() = isContractPrice
/**
 * Calls getTotalPrice() anew on every use.
 */
fun XTrip.totalPrice() = getTotalPrice()

/** The start page's panels: the update to confirm (ToUpdate) and the permission refused (Denied). */
fun app.util4.TripDetailsHelper.Companion.PermissionRequestContent(
    model: AppViewModel, panel: app.viewmodel.coroutines.PermissionViewModel, composer: androidx.compose.runtime.Composer, changed: Int,
) = ConfirmationPanel(model, panel, composer, changed)
/**
 * Takes changed before composer, the reverse of PermissionRequestContent, and passes both on in
 * that order.
 */
fun app.util4.TripDetailsHelper.Companion.PermissionDeniedContent(changed: Int, composer: androidx.compose.runtime.Composer) =
    EmptyListMessage(changed, composer)

/** A trip whose customer's number came secret with the order keeps that number: what is typed on the payment page doesn't replace it. */
val XTrip.hasFixedPhoneNumber get() = isSecretCustomerPhoneNumber
val XTrip.fixedPhoneNumber get() = customerPhoneNumber

/** The settings the choose dialog of CreateTripAction's kind 1 opens from; none names a row to choose first. */
fun AppViewModel.config() = currentParameters()
/**
 * Always null whatever the parameters hold, so the choose dialog never starts with a row selected.
 */
val LocalParameters.defaultOption: String? get() = null
