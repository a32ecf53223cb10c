/*
 * Writes a CarLocation into a refresh trigger typed MutableState<*>. The cast is unchecked, so the
 * state must really hold CarLocation values.
 */
package app.trip.list

import androidx.compose.runtime.MutableState
import app.models.CarLocation

object TripListActions {
    /** Hands [location] to the state the list's refresh is keyed on, so the refresh runs with it. */
    @Suppress("UNCHECKED_CAST")
    fun refreshLocation(location: CarLocation, trigger: MutableState<*>) {
        (trigger as MutableState<CarLocation>).value = location
    }
}
