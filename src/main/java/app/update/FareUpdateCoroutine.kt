/*
 * Runs once per invocation. When the car location is enabled, it is resolved to an address through
 * the geocoder; otherwise a bare place address at the raw point is used. The first list entry is
 * kept, or seeded if the list is empty. The two-entry result is written to the controller state
 * and then copied into the view model's trip.
 */
package app.update

import app.geocoding.AddressResolver
import kotlinx.coroutines.CoroutineScope
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind

/**
 * Sets the address list to its first address followed by the car's current address
 * and publishes it to the trip.
 */
class FareUpdateCoroutine(
    private val controller: FareController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = controller.viewModel
        val carLocation = viewModel.carLocation

        val locationLocal =
            if (!carLocation.isEnabled()) {
                null
            } else {
                AddressResolver(viewModel.localParameters.geocoderSettings)
                    .resolve(carLocation.location)
            }

        // The fallback address is also used when the location is enabled but the resolver returns
        // null.
        val locationFinal =
            locationLocal
                ?: Address(
                    name = "B",
                    type = AddressKind.Place,
                    location = carLocation.location
                )

        // Seeding guarantees that index 0 exists below. A longer list is cut down to its first
        // entry plus the car address.
        if (controller.state.addressList.isEmpty()) {
            controller.state = controller.state.copy(
                addressList = listOf(
                    Address(
                        name = "A",
                        type = AddressKind.Place
                    )
                )
            )
        }

        controller.state = controller.state.copy(
            addressList = listOf(
                controller.state.addressList[0],
                locationFinal
            )
        )

        viewModel.trip = viewModel.trip.copy(
            addressList = controller.state.addressList
        )

        // Assigns a fresh copy with equal contents, so the property setter runs again.
        viewModel.localParameters = viewModel.localParameters.copy()
    }
}
