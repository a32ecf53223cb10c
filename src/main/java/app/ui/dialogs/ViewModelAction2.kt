/*
 * No-argument click handler whose action number selects one view-model operation. These include
 * closing a dialog, logging out, hiding the permissions notice, and moving between receipt, fare,
 * meter and start screens. Others reset an accepted price, start an address change, or open an
 * external terminal app. Most branches return Unit; action 3 returns the stored permissions
 * version, and action 17 returns whether a launch intent was found. All state is read and changed
 * through the AppViewModel given at construction.
 */
package app.ui.dialogs

import android.content.Context
import android.content.Intent
import app.taxi.util.TaxiActions
import app.models.FareCalculationState
import app.models.ReceiptAddresses
import app.models.ReceiptPageState
import app.models.ReceiptSummary
import app.update.Analytics
import app.update.MeterController
import app.viewmodel.coroutines.GoChangeAddressesBlock
import kotlinx.coroutines.launch
import pl.seldetix.ralteria.MainActivity
import pl.seldetix.ralteria.viewmodels.AppViewModel

class ViewModelAction2(val viewModel: AppViewModel, val action: Int) : () -> Any {
    override fun invoke(): Any {
        val receiptState = ReceiptPageState
        val fareState = FareCalculationState
        val unit = Unit
        val model = viewModel
        return when (action) {
            0 -> { model.closeDialog("close HistoryOfVersionsDialog", true); unit }
            1 -> {
                val appSettings = model
                // Logout order: the session is cleared, then the stored user and password are
                // blanked while copy keeps the other local parameters, then navigation goes to
                // ZeroState.
                appSettings.clearSession()
                appSettings.updateLocalParameters(
                    appSettings.localParameters().copy(
                        user = "",
                        password = ""
                    )
                )
                appSettings.navigate(app.models.ZeroState)
                unit
            }
            2 -> { model.closeDialog("close HistoryOfVersionsDialog", true); unit }
            3 -> {
                // The version is read before the flag is cleared and is returned as the branch
                // result.
                val version = model.localParameters().permissionsVersion
                model.updateLocalParameters(model.localParameters().copy(showPermissionsInfo = false))
                version
            }
            4 -> { model.navigate(receiptState); unit }
            5 -> { model.navigate(receiptState); unit }
            6 -> { model.navigate(fareState); unit }
            7 -> { model.navigate(fareState); unit }
            8 -> { TaxiActions.showMeterScreen(model); unit }
            9 -> { TaxiActions.showMeterScreen(model); unit }
            10 -> {
                Analytics.logEvent(Analytics.instance(), "goBackAcceptedPrice")
                // Clears the agreed price and acceptance. The meter restarts with
                // initialize(false, true) only if a trip is active and isXDrogomierzActive is set;
                // otherwise it is closed. Either way, navigation then returns to ReceiptAddresses.
                model.updateTrip(model.trip().copy(price = null, priceAcceptedByCustomer = false))
                val hasActiveTrip = model.localParameters().hasActiveTrip()
                val meter: MeterController = model.fareController
                if (hasActiveTrip && model.settings().isXDrogomierzActive) {
                    meter.initialize(false, true)
                } else {
                    meter.close()
                }
                model.navigate(ReceiptAddresses)
                unit
            }
            11 -> {
                // When no receipt items are held, they are loaded first; the summary opens
                // directly only when items already exist.
                if (model.receiptItems.value == null) {
                    TaxiActions.loadReceiptItems(model)
                } else {
                    model.navigate(ReceiptSummary)
                }
                unit
            }
            12 -> {
                Analytics.logNavigation(Analytics.instance(), "go_change_addresses")
                // prepareAddressChange returns before GoChangeAddressesBlock is launched in the
                // view model scope, so its changes precede the block.
                model.prepareAddressChange()
                model.scope.launch(
                    block = GoChangeAddressesBlock(model)
                )
                unit
            }
            13 -> { TaxiActions.showStartScreen(model); unit }
            14 -> { TaxiActions.showPaymentScreen(model, true); unit }
            15 -> { TaxiActions.showStartScreen(model); unit }
            16 -> { model.showMessage(0, null); unit }
            17 -> {
                // Hand the current order over to the external terminal app for settlement
                var launched = false
                // getLaunchIntentForPackage returns null when the package cannot be launched; then
                // nothing starts and the result is false.
                val intent = model.packageManager
                    .getLaunchIntentForPackage("pl.com.olikon.opst.droidterminal")
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val trip = model.trip()
                    // The settlement action and extras are added only when the trip has a nonzero
                    // order id and a price; otherwise the terminal app is just opened.
                    if (trip.opstIdOrder != 0) {
                        val price = trip.price
                        if (price != null) {
                            // routeLength is divided by 1000.0, so 2500 is sent as 2.5.
                            intent.setAction("pl.com.olikon.opst.androidterminal.AKCJA_ROZLICZENIE_ZLECENIA")
                                .putExtra("orderId", trip.opstIdOrder)
                                .putExtra("price", trip.getTotalPrice())
                                .putExtra("paymentType", trip.methodOfPayment.name)
                                .putExtra("nip", trip.customerNIP)
                                .putExtra("paid", trip.paid)
                                .putExtra("percentageDiscount", trip.percentageDiscount)
                                .putExtra("quotaDiscount", trip.quotaDiscount)
                                .putExtra("priceSurcharges", price.priceSurcharge)
                                .putExtra("routeLength", price.routeLength / 1000.0)
                        }
                    }
                    model.startActivity(intent)
                    launched = true
                }
                // True whenever the launch intent existed, whether or not order extras were added.
                launched
            }
            18 -> { model.goBack(); unit }
            else -> {
                // Any action outside 0 to 18 lands here and tries to start MainActivity in a new
                // task; the result is Unit either way.
                val context: Context = model.notificationService.service as AppViewModel
                try {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
                unit
            }
        }
    }
}
