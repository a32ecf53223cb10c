/*
 * Prepares address editing by resolving the address nearest to an accurate device location and
 * marking it as the car's location. It then rebuilds tripItems from the trip's addresses, appends
 * that car address and then a blank Address, each only while the list holds fewer than 8 items,
 * and switches to EditAddressesState.
 */
package app.viewmodel.coroutines

import app.analytics.AddressResolver
import app.models.EditAddressesState
import app.ui.util.ListEditor
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import trip.TripItemList
import ralteria.commonModels.Address

suspend fun AppViewModel.addStopCoroutine(AppViewModel: AppViewModel) {
    val settings = AppViewModel.settings()

    if (!AppViewModel.currentLocation().isAccurate(40.0)) {
        AppViewModel.showMessage(R.string.podanie_dojazdu_no_location)
        return
    }

    val token = settings.xMapKey
    val addressResolver = AddressResolver(token)
    var currentAddress = AppViewModel.currentLocation().location
    var address = addressResolver.findNearest(currentAddress)

    if (address == null) {
        AppViewModel.showMessage(R.string.podanie_dojazdu_nic_w_poblizu)
        return
    }
    address = address.copy(isCarLocation = true)

    // A fresh list is built, so any earlier tripItems content is discarded.
    AppViewModel.tripItems = TripItemList()

    for (add in AppViewModel.trip().addressList) {
        ListEditor.addAddress(AppViewModel.tripItems, add)
    }
    if (AppViewModel.tripItems.size < 8) ListEditor.addAddress(AppViewModel.tripItems, address)
    if (AppViewModel.tripItems.size < 8) ListEditor.addAddress(AppViewModel.tripItems, Address())

    AppViewModel.setState(EditAddressesState)
}
