/*
 * Address text with two double coordinates, gpse and gpsn, serialized by TaxiAddressSerializer.
 */
package taxi.api

import kotlinx.serialization.Serializable

@Serializable(with = TaxiAddressSerializer::class)
class Location2(
    val adres: String,
    val gpse: Double,
    val gpsn: Double
) {
    companion object
}
