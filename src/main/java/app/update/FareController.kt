package app.update

import app.models.CarLocation
import app.models.LocalParameters
import app.models.DrogomierzPrice
import ralteria.commonModels.XTrip

/** The meter under the name its coroutines use. */
typealias FareController = MeterController

/** The meter's current price state, as its coroutines read and set it. */
var MeterController.state: DrogomierzPrice
    get() = getState()
    set(value) = setState(value)

/** The view model as the meter's coroutines use it: the car's position, the settings, the trip. */
val MeterHost.carLocation: CarLocation get() = priceGps()
var MeterHost.localParameters: LocalParameters
    get() = settings()
    set(value) = updateSettings(value)
var MeterHost.trip: XTrip
    get() = currentTrip()
    set(value) = updateCurrentTrip(value)

/** What the address server is asked with: the account's xmap key. */
val LocalParameters.geocoderSettings get() = xMapKey

suspend fun MeterController.tickLoop() = pollCoroutine()
suspend fun MeterController.fetchStartLocation() = setAddressList()
