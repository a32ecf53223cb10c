/*
 * Replaces the trip's address list with exactly two entries, the address nearest to the given
 * point (or to the device location when none is given) and the supplied stop, then recalculates
 * the price. Each failure shows a message, runs the optional error callback and returns.
 */
package app.viewmodel.coroutines

import app.analytics.AddressResolver
import app.taxi.util.TaxiActions
import app.ui.dialogs.ViewModelAction2
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address

suspend fun AppViewModel.addNearbyStopCoroutine(
    address: Address?,
    AppViewModel: AppViewModel,
    afterError: ViewModelAction2?,
    stopAction: Address
) {
    // With no address the device location is used, so it must first pass the 40.0 accuracy check.
    if (address == null) {
        if (!AppViewModel.currentLocation().isAccurate(40.0)) {
            AppViewModel.showMessage(R.string.podanie_dojazdu_no_location)
            afterError?.invoke()
            return
        }
    }

    var location = address?.location ?: AppViewModel.currentLocation().location
    val token = AppViewModel.settings().xMapKey

    val addressResolver = AddressResolver(token)
    val nearestAddress = addressResolver.findNearest(location)

    if (nearestAddress == null) {
        AppViewModel.showMessage(R.string.podanie_dojazdu_nic_w_poblizu)
        afterError?.invoke()
        return
    }
    AppViewModel.updateTrip(
        AppViewModel.trip().copy(
            addressList = listOf(nearestAddress, stopAction)
        )
    )

    TaxiActions.calculatePrice(AppViewModel)
}
