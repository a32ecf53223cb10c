/*
 * Holds stateless steps between the driver's screens, each working on the AppViewModel it is
 * handed. The trip is read through trip() and changed through updateTrip, the meter goes through
 * fareController, and the page changes through navigateTo. startTrip starts the meter, and
 * showPaymentScreen can close it and price the trip from it. closeTrip or cancelTrip then begins a
 * fresh trip. updateTrip replaces the whole trip, so a step that changes it twice reads trip()
 * again in between.
 */
package app.taxi.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.handlers.ConnectionHub
import app.models.PageInvoice
import app.models.PageMain
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.viewmodel.coroutines.sendSmsCoroutine
import app.viewmodel.coroutines.invoiceSaveCoroutine
import app.ui.settings.DateTimeSettings
import ralteria.commonModels.DateTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.viewmodel.coroutines.PageState
import ralteria.commonModels.Address
import ralteria.commonModels.TripPrice
import ralteria.commonModels.XInvoice
import ralteria.commonModels.XTrip
import taxi.api.LoginResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import app.ui3.XAlertDialogState
import pl.seldetix.ralteria.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import R.composeOn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.onFocusChanged
import app.ui2.ImageBase
import app.update.GpsWaitCoroutine

/** What the driver's actions do to the trip and the page shown. */
object TaxiActions {
    /**
     * Every way back to the main page in this object goes through here.
     */
    fun goMainPage(model: AppViewModel) = model.navigateTo(PageMain)

    /**
     * The account is stored by then; keep-screen-on now applies, a trip not begun is made for the driver (as an order's is), the
     * main page opens and its meter gets the synced price list.
     */
    fun onLoginSuccess(model: AppViewModel, account: LoginResult) {
        // Keep-screen-on is applied before the page changes, using the parameters as they stand at
        // login.
        model.stateController.setKeepScreenOn(model.currentParameters().keepScreenOn)
        // A trip still active at login is kept, not reset.
        if (!model.trip().isActive()) model.resetTrip()
        goMainPage(model)
        // Launched after the navigation, in the model's scope, and handed the same fareController
        // the meter steps use.
        model.scope.launch(block = GpsWaitCoroutine(model.fareController))
    }

    /** An order from the dispatch starts from a fresh trip. */
    fun beforeOrder(model: AppViewModel) = model.resetTrip()

    /** An order with its price and both addresses set: that price is offered for the customer to accept, under a new request id (as ContractPriceConfirmHandler offers its price). */
    fun startFixedPriceTrip(model: AppViewModel) {
        // A fresh random UUID is made on every call, so each offer gets its own request id.
        model.order.requestId = java.util.UUID.randomUUID().toString()
        // The trip's own price stays unchanged; only the offered copy is marked priceOK. A trip
        // with no price offers an empty list.
        model.contracts.value = listOfNotNull(model.trip().price?.copy(priceOK = true))
        model.navigateTo(app.models.PageTaxometrMenu)
    }

    /** The destination already has its place and name, so it is confirmed as it is; [onFailure] is for one that can't be. */
    fun resolveDestination(model: AppViewModel, from: Address?, destination: Address, onFailure: () -> Unit) =
        confirmAddress(model, null, destination, null)

    /** Puts [address] at [index] of the trip's addresses, or adds it when there is none, then runs [then]. */
    fun confirmAddress(model: AppViewModel, index: Int?, address: Address, then: (() -> Unit)?) {
        // resolveDestination calls this with index null, so its destination is always appended.
        // For example, with two addresses, index 1 replaces the second, while index 2, -1 or null
        // adds a third.
        val trip = model.xTripModel()
        val addresses = trip.addressList.toMutableList()
        if (index != null && index in addresses.indices) addresses[index] = address else addresses.add(address)
        model.updateTrip(trip.copy(addressList = addresses))
        // then runs after the trip is updated, so anything it reads through the model sees the new
        // list.
        then?.invoke()
    }

    /** The trip keeps the server's answer to its receipt or invoice (null when none came), and the invoice page opens. */
    fun goInvoice(model: AppViewModel, invoice: XInvoice?) {
        // A null invoice clears any invoice the trip held before.
        model.updateTrip(model.trip().copy(invoice = invoice))
        model.navigateTo(PageInvoice)
    }

    /** The server's text for the customer goes out as an SMS to the trip's phone number. */
    fun notifyClient(model: AppViewModel, trip: XTrip, text: String) {
        // sendSmsCoroutine takes the text in a mutable Ref.ObjectRef, so the text is wrapped here.
        val msg = Ref.ObjectRef<String>().apply { element = text }
        // Runs on mainScope. The driver is read from loginState when the coroutine runs, not when
        // notifyClient is called.
        model.mainScope.launch { model.sendSmsCoroutine(model.loginState.get().driver, model, trip, msg) }
    }

    /** The trip's price is calculated: the page of the prices to accept opens. */
    @JvmStatic
    fun goTripCalculatedPrice(model: AppViewModel) = model.navigateTo(app.models.PageTaxometrMenu)
    /** A setting as a labelled switch: [checked] is its state, [onCheckedChange] gets the new one; it takes clicks only when [enabled]. */
    @Composable
    @JvmStatic
    fun toggleOption(modifier: Modifier = Modifier, checked: Boolean, enabled: Boolean, label: String, onCheckedChange: (Boolean) -> Unit) =
        Row(modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            // weight 1f gives the label all the spare width, which keeps the switch at the row's
            // end.
            Text(label, Modifier.weight(1f))
            Switch(checked, onCheckedChange, enabled = enabled)
        }
    /** The trip's price is asked for anew: its addresses go to the server's rate quote. */
    @JvmStatic
    suspend fun calculatePrice(model: AppViewModel) = model.quoteService().sendRateQuote(model.quoteRequest.current(),
        model.trip().addressList, emptyList(), (model.connection.hub as ConnectionHub).hasConnectedSession(), false)
    /** The trip takes the price the driver picked ([index] of those offered); [accepted] is whether the customer has accepted it yet. */
    @JvmStatic fun setPriceToTrip(model: AppViewModel, index: Int, price: TripPrice, accepted: Boolean) =
        model.updateTrip(model.trip().copy(price = price.copy(acceptedPriceIndex = index), priceAcceptedByCustomer = accepted))

    @JvmStatic fun goAcceptedPrice(model: AppViewModel) = model.navigateTo(PageState.PriceAcceptedState)

    /** Puts [new] in place of [old] among the trip's addresses, then runs [then]. */
    fun replaceAddress(model: AppViewModel, old: Address, new: Address, then: (() -> Unit)?) {
        val trip = model.trip()
        // Matches by equality and replaces every equal entry, so an address listed twice changes
        // in both places. With no match the list stays the same, and then still runs.
        model.updateTrip(trip.copy(addressList = trip.addressList.map { if (it == old) new else it }))
        then?.invoke()
    }
    /** Opens through [state] the dialog titled [title] with [text]: its confirm button runs [onConfirm], its dismiss button [onDismiss]; [flags] is the call's default mask. */
    @JvmStatic
    fun showConfirmDialog(state: MutableState<Any?>, title: Int, text: Int, onDismiss: (() -> Any?)?, onConfirm: () -> Any?, flags: Int) {
        // The confirm button gets the app's OK string and the dismiss button the platform's cancel
        // string. onDismiss may be null.
        state.value = XAlertDialogState(title, text, true, R.string.dialog_ok, android.R.string.cancel, onConfirm, onDismiss)
    }

    /** While shown, checks the account again every [interval]. */
    @Composable
    @JvmStatic
    @JvmName("ScreenContent")
    fun ScreenContent(model: AppViewModel, interval: Duration = 1.minutes) = LaunchedEffect(model, interval) {
        // The loop ends only when LaunchedEffect cancels it. That happens when the content leaves
        // composition, or when model or interval changes, which also restarts the wait.
        while (true) {
            // The delay comes first, so the first check happens one interval after the content
            // appears, not at once.
            delay(interval)
            // checkAccount is also handed the interval.
            model.accountModel.checkAccount(interval)
        }
    }
    fun goPageAfterSelected(model: AppViewModel, page: app.models.Page) = model.navigateTo(page)
    fun showMeterScreen(model: AppViewModel) = model.navigateTo(app.models.PageTaxometr)
    fun showStartScreen(model: AppViewModel) = goMainPage(model)
    /** The fare is settled on the receipt page; with [closeMeter] the meter stops first and the trip, ended, takes its price. */
    fun showPaymentScreen(model: AppViewModel, closeMeter: Boolean) {
        // Without closeMeter, the trip and the meter are left as they are and only the page
        // changes.
        if (closeMeter) {
            val meter = model.fareController
            // The meter is closed before its state is read, so the price and distance taken are
            // its final ones.
            meter.close()
            val state = meter.getState()
            // toInt drops any fraction of the meter's distance.
            val meterPrice = TripPrice(priceOK = true, price = state.totalPrice, routeLength = state.distanceInMeters.toInt())
            val trip = model.trip()
            // An end date or price already set is kept, and the meter's price only fills a missing
            // one. priceXDrogomierz always gets the meter's price. For example, a quoted 50 with a
            // meter total of 42 keeps 50 as price and 42 as priceXDrogomierz.
            model.updateTrip(trip.copy(endTripDate = trip.endTripDate ?: DateTimeSettings.now(), price = trip.price ?: meterPrice,
                priceXDrogomierz = meterPrice, usedXDrogomierz = true))
        }
        model.navigateTo(app.models.PageReceipt)
    }
    /** The receipt's items are the trip's surcharges. */
    fun loadReceiptItems(model: AppViewModel) {
        // Replaces the whole list, so a trip with no surcharges leaves it empty.
        model.receiptItems.value = model.trip().surcharges
    }
    fun goBackToTrip(model: AppViewModel) = showMeterScreen(model)
    /** The trip under way starts: it gets its start time, and the meter starts with the synced price list. */
    fun startTrip(model: AppViewModel) {
        val trip = model.trip()
        // Only a trip not yet active is stamped. An existing uid is kept, an empty one gets a
        // random UUID, and the start time is now. On an active trip this changes nothing.
        if (!trip.isActive()) model.updateTrip(trip.copy(uidTrip = trip.uidTrip.ifEmpty { java.util.UUID.randomUUID().toString() },
            startTripDate = DateTimeSettings.now()))
        // A meter already in Works or Paused is left counting, so calling startTrip again does not
        // reset the ride.
        val state = model.fareController.getState().state
        if (state != app.models.PriceState.Works && state != app.models.PriceState.Paused) with(model.fareController) {
            // A new ride counts from nothing (an earlier ride's count stays in the meter once closed), on the list and tariff it holds.
            clearCount(model)
            startTrip()
        }
        // A ride without a route (a free ride from the main page) takes the meter's start as its stop, so that it can be stopped.
        if (model.trip().addressList.isEmpty()) model.updateTrip(model.trip().copy(addressList = model.fareController.getState().addressList))
    }
    /** The trip is dropped: the meter stops and the main page opens. */
    fun cancelTrip(model: AppViewModel) {
        // The order is: meter closed, then a fresh trip, then the main page.
        model.fareController.close()
        model.resetTrip()
        goMainPage(model)
    }
    /** The meter's count goes back to nothing, on the price list and tariff it holds. */
    private fun clearCount(model: AppViewModel) = with(model.fareController) {
        // getState() is read for each of the two carried fields before setState replaces the whole
        // state; every other field takes DrogomierzPrice's defaults.
        setState(app.models.DrogomierzPrice(priceList = getState().priceList, currentTariff = getState().currentTariff))
    }
    /** The finished trip goes to the company's server as it stands (CreateTrip's block, which closes it). */
    fun finishTrip(model: AppViewModel) = model.scope.launch(block = app.viewmodel.coroutines.CreateTrip(model, model.currentTrip(), null))
    /** After the finished trip is registered, a new trip, and the meter's count, start from the main page. */
    fun closeTrip(model: AppViewModel) {
        // Unlike cancelTrip, the meter is not closed here. Only its count is cleared, after the
        // fresh trip is set.
        model.resetTrip()
        clearCount(model)
        goMainPage(model)
    }
    /** The receipt, or the invoice the trip asks for, is issued for the finished trip. */
    fun goCreateReceipt(model: AppViewModel, auto: Boolean) =
        model.scope.launch { model.invoiceSaveCoroutine(auto, model.currentTrip(), model) }

    /**
     * A stop's row of the route being edited (app/ui2/AddressRowContent.kt draws it, app.ui2.ScreenAction's kind 0 restarts
     * it): the address, opened for editing once focused (ImageBase.OnFocus), and but on the [first] row a delete button
     * (ImageBase.OnDelete), as app/ui2/AddressMenuAction.kt takes them.
     */
    @JvmStatic
    fun KeyboardRow(address: Address, first: Boolean, onMenu: (ImageBase) -> Unit, composer: Composer, changed: Int) = composeOn(composer) {
        // The field is read-only with a change handler that does nothing, so it only reports
        // focus: each time it gains focus, onMenu gets OnFocus. The delete button is left out on
        // the first row.
        OutlinedTextField(address.formatAddress(), {}, Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onMenu(ImageBase.OnFocus) },
            readOnly = true, trailingIcon = if (first) null else ({ IconButton({ onMenu(ImageBase.OnDelete) }) { Icon(Icons.Filled.Delete, null) } }))
    }
    // What the actions of app/trip/actions (ViewModelAction) call.
    /** The odometer's page; the call after a price accepted passes false for [restart], which would start its count anew. */
    fun goDrogomierz(model: AppViewModel, restart: Boolean) {
        // Only a restart closes the meter before the page opens.
        if (restart) model.fareController.close()
        model.navigateTo(app.models.PageDrogomierz)
    }
    /** The route edited on the route page is taken: with [recalculate] its price is asked for anew and offered, else back to the trip. */
    fun acceptEditedAddresses(model: AppViewModel, recalculate: Boolean) {
        // calculatePrice quotes the trip's current addresses and casts the connection hub to
        // ConnectionHub. The offer page opens only after it returns, and not at all if it throws.
        if (recalculate) model.scope.launch { calculatePrice(model); goTripCalculatedPrice(model) } else goBackToTrip(model)
    }
    /**
     * The main menu's first item (shown to drivers who choose their car, ViewModelAction kind 21): the car page, which goes back
     * to the main page; an [editable] form reports a car chosen without an id.
     */
    fun goCalculateFarePage(model: AppViewModel, editable: Boolean) {
        // initState runs before navigation, so the car page opens with its state already set.
        app.cars.initState(model, app.models.HomePage, editable)
        model.navigateTo(app.viewmodel.coroutines.PageState.CarPage)
    }
    /** The manual trip's form (the main menu's "Nowy paragon"): fresh, or with what was entered when a receipt written by hand comes back to it [again]. */
    fun goCreateNewReceiptPage(model: AppViewModel, again: Boolean) {
        // app.cars.uiState is a single shared store, so replacing it clears the form for
        // everything that reads it.
        if (!again) app.cars.uiState = app.cars.TaxFormStore()
        model.navigateTo(app.models.PageNotClearedReceipt)
    }
    /** A trip's address [label]led by its place on the route ("A", "B"): one without a place is named by the label. */
    fun mapAddress(model: AppViewModel, address: Address, label: String) =
        if (address.hasType()) address else address.copy(name = label, type = ralteria.commonModels.AddressKind.Name)
    /** The receipt is issued for the trip, as [goCreateReceipt] does. */
    fun goCreateReceiptTry(model: AppViewModel, auto: Boolean) = goCreateReceipt(model, auto)
    /** The trip with its invoice is ended: sent to the company's server, then a new one starts from the main page. */
    fun stopTrip(model: AppViewModel) = finishTrip(model)
    /** Hands [address] to the navigation app the settings choose. */
    @JvmStatic
    fun openNavigation(model: AppViewModel, address: Address) = model.onNavigationSelected(model.navigationState(), address.location)
    /** The trip goes to the X-Terminal app with the customer's [phone]: the trip takes it first. */
    fun goXTerminal(model: AppViewModel, phone: String) = model.updateTrip(model.trip().copy(customerPhoneNumber = phone))

    /** Opens [url] in the app that shows it (the browser). */
    fun openUrl(context: android.content.Context, url: String) =
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
}
