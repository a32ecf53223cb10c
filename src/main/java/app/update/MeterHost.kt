/*
 * Narrows the view model to the few members the meter calls, so the meter can run against any
 * implementation. Trip access is built on the settings calls, and the server link exposes its hub
 * under a second name.
 */
package app.update

import app.models.CarLocation
import app.models.LocalParameters
import kotlinx.coroutines.CoroutineScope
import ralteria.commonModels.Address
import ralteria.commonModels.XPoint
import ralteria.commonModels.XTrip
import taxi.api.LoginResult
import taxi.api.TaxiApiClient

/** What MeterController uses of the view model, so the meter runs without the whole service; AppViewModel implements it. */
interface MeterHost {
    val scope: CoroutineScope
    val quoteRequest: AccountSource
    val connection: XPanelLink

    fun quoteService(): TaxiApiClient
    fun priceGps(): CarLocation
    fun currentTrip(): XTrip
    fun clearAll()
    fun settings(): LocalParameters
    fun updateSettings(settings: LocalParameters)
    /**
     * May return null, so callers must handle a point with no address.
     */
    suspend fun reverseGeocode(key: String, point: XPoint): Address?
    fun updateCurrentTrip(trip: XTrip) = updateSettings(settings().copy(trip = trip))
}

/** The signed-in account the rate quote is sent for. */
fun interface AccountSource {
    fun current(): LoginResult
}

/** The X-Panel server; its hub is the app.handlers.ConnectionHub. */
interface XPanelLink {
    val hub: Any
    /**
     * engine is the same object as hub.
     */
    val engine get() = hub
}

/**
 * trip() and currentTrip() return the same value.
 */
fun MeterHost.trip() = currentTrip()
