/*
 * Two-argument callback that either calls one of twelve functions taking the view model, the
 * Composer and changed flags, or handles the answer to an address confirmation. The kind field,
 * fixed at construction, picks the branch. Kinds 0 to 11 treat the first argument as the Composer.
 * Every other kind treats the arguments as an accepted flag and an Address; this includes the 12
 * set by the one-argument constructor.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.taxi.util.TaxiActions
import app.ui.components.TripComponents
import app.ui.receipt.ReceiptScreens
import app.ui.settings.TripNavigation
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address

class DialogResultHandler : (Any?, Any?) -> Any {
    val kind: Int
    val viewModel: AppViewModel

    /**
     * Used for address confirmation: kind 12 matches no numbered branch, so invoke falls to else.
     */
    constructor(viewModel: AppViewModel) {
        kind = 12
        this.viewModel = viewModel
    }

    /**
     * Takes kind from the caller, so one class serves every screen branch; changed is not kept in
     * a field.
     */
    constructor(viewModel: AppViewModel, changed: Int, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
    }

    /**
     * Returns Unit for kinds 0 to 11 and a Boolean for any other kind.
     */
    override fun invoke(composer: Any?, param: Any?): Any {
        val unit = Unit
        val model = viewModel
        return when (kind) {
            0 -> {
                // Each screen branch casts the first argument to Composer and the second to Int,
                // so a wrong type throws ClassCastException, though the Int itself is never read.
                val composer = composer as Composer
                param as Int
                // Every screen branch passes updateChangedFlags(1) rather than flags taken from
                // param, so the changed value handed on is the same on each call.
                val v = updateChangedFlags(1)
                u6.H_2.k(model, composer, v)
                unit
            }
            1 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                TripNavigation.NavigationScreen(model, composer, v)
                unit
            }
            2 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                TripNavigation.NavigationDialog(model, composer, v)
                unit
            }
            3 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                TaxiActions.ActionsPanel(model, composer, v)
                unit
            }
            4 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                d6.g_2.f(model, composer, v)
                unit
            }
            5 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                TripComponents.TripPanel(model, composer, v)
                unit
            }
            6 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                ReceiptScreens.ReceiptScreen(model, composer, v)
                unit
            }
            7 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                ReceiptScreens.ReceiptDetails(model, composer, v)
                unit
            }
            8 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                ReceiptScreens.ReceiptAddressesScreen(model, composer, v)
                unit
            }
            9 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                ReceiptScreens.PaymentScreen(model, composer, v)
                unit
            }
            10 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                ReceiptScreens.DiscountScreen(model, composer, v)
                unit
            }
            11 -> {
                val composer = composer as Composer
                param as Int
                val v = updateChangedFlags(1)
                ReceiptScreens.SurchargeScreen(model, composer, v)
                unit
            }
            else -> {
                // Here a Boolean arrives in the composer slot and an Address in param; both are
                // cast, so any other type throws.
                val accepted = composer as Boolean
                val address = param as Address
                val navigateToPrices = accepted
                val resultAddress = address
                // When accepted, the address is confirmed through TaxiActions with null for the
                // other arguments; otherwise model.goBack is called instead.
                if (navigateToPrices) {
                    TaxiActions.confirmAddress(model, null, resultAddress, null)
                } else {
                    model.goBack()
                }
                // The result is the negated flag: accepted true returns false, and false returns
                // true.
                !accepted
            }
        }
    }
}
