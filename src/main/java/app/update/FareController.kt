/*
 * Maps the names the meter's coroutines use onto MeterController and MeterHost members. Every
 * property and function here forwards a single call and keeps no state.
 */
package app.update

import app.models.CarLocation
import app.models.LocalParameters
import app.models.DrogomierzPrice
import app.models.Page
import app.viewmodel.coroutines.TimerViewModel
import androidx.compose.runtime.MutableState
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XSurcharge
import ralteria.commonModels.fare3Options
import ralteria.commonModels.XTrip

/** The meter under the name its coroutines use. */
typealias FareController = MeterController

/** The meter's current price state, as its coroutines read and set it. */
var MeterController.state: DrogomierzPrice
    get() = getState()
    set(value) = setState(value)

/** The view model as the meter's coroutines use it: the car's position, the settings, the trip. */
val MeterHost.carLocation: CarLocation get() = priceGps()
/**
 * Reads go to settings() and writes go to updateSettings(), so each assignment replaces the whole
 * settings object.
 */
var MeterHost.localParameters: LocalParameters
    get() = settings()
    set(value) = updateSettings(value)
/**
 * Setting trip calls updateCurrentTrip, whose default copies the settings with the new trip in
 * them.
 */
var MeterHost.trip: XTrip
    get() = currentTrip()
    set(value) = updateCurrentTrip(value)

/** What the address server is asked with: the account's xmap key. */
val LocalParameters.geocoderSettings get() = xMapKey

/**
 * tickLoop only calls pollCoroutine, and fetchStartLocation only calls setAddressList.
 */
suspend fun MeterController.tickLoop() = pollCoroutine()
suspend fun MeterController.fetchStartLocation() = setAddressList()

/** The price-list sync and the page's message, as the GPS wait reads them from the view model (AppViewModel). */
val MeterHost.timerViewModel get() = (this as AppViewModel).timerModel
/**
 * Both casts throw ClassCastException unless the host is an AppViewModel.
 */
fun MeterHost.showMessage(id: Int, page: Page?) = (this as AppViewModel).showMessage(id, page)
/**
 * This cast is unchecked, so a mainState holding other element types fails only when an element is
 * read as XSurcharge.
 */
@Suppress("UNCHECKED_CAST")
val TimerViewModel.subPrices get() = mainState as MutableState<List<XSurcharge>>
/**
 * hasDeviceId returns isValid(), and fareOptions returns fare3Options; both are read again on
 * every access.
 */
val XPriceList.hasDeviceId get() = isValid()
val XPriceList.fareOptions get() = fare3Options
