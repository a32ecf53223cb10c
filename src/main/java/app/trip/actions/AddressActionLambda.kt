/*
 * Wraps one address and the app view model as a two-argument function whose job depends on the
 * constructor used. The first constructor passes the composer to TripListActions.AddressItem. The
 * second takes a confirmed flag and a new address, and replaces the old address only when
 * confirmed.
 */
package app.trip.actions

import androidx.compose.runtime.Composer
import app.taxi.util.TaxiActions
import triplist.TripListActions
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address
import R.*

class AddressActionLambda private constructor(
    private val label: Int,
    private val viewModel: AppViewModel,
    private val address: Address,
) : (Any?, Any?) -> Any? {

    // The first argument is not used.
    constructor(unused: Int, address: Address, viewModel: AppViewModel) : this(
        label = 0,
        viewModel = viewModel,
        address = address,
    )

    constructor(viewModel: AppViewModel, address: Address) : this(
        label = 1,
        viewModel = viewModel,
        address = address,
    )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (label == 0) {
            val composer = p1 as Composer
            val changed = R.d.V(1)
            TripListActions.AddressItem(viewModel, address, composer, changed)
            return Unit
        } else {
            val confirmed = p1 as Boolean
            val newAddress = p2 as Address
            if (confirmed) {
                TaxiActions.replaceAddress(viewModel, address, newAddress, null)
            }
            // Returns the negation, so a confirmed replacement yields false and a declined one
            // yields true.
            return !confirmed
        }
    }
}
