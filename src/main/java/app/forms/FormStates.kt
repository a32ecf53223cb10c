/*
 * Error checks for the address and date-range forms, read from the current value of their Compose
 * state.
 */
package app.forms

import androidx.compose.runtime.State
import kotlinx.datetime.LocalDateTime
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind

/** An address being entered; it has errors until an address is chosen. */
class AddressForm(val address: State<Address>) {
    fun hasErrors() = address.value.type == AddressKind.None
}

/** A start and an end being entered; it has errors while the end is before the start. */
class DateRangeForm(val start: State<LocalDateTime>, val end: State<LocalDateTime>) {
    /**
     * Equal start and end count as valid.
     */
    fun hasErrors() = end.value < start.value
}

typealias TripDetails = ralteria.commonModels.XTrip
