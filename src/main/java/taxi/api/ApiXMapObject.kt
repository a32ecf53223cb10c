/*
 * Holds one location record of text fields, lat and lng coordinates and a nearbyDistance, each
 * defaulting to empty or zero, with serialization delegated to ApiXMapObjectSerializer.
 */
package taxi.api

import kotlinx.serialization.Serializable

@Serializable(with = ApiXMapObjectSerializer::class)
data class ApiXMapObject(
    val type: String = "",
    val city: String = "",
    val district: String = "",
    val voivodeship: String = "",
    val name: String = "",
    val street: String = "",
    val number: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val flag: String = "",
    val placeType: String = "",
    val nearbyDistance: Int = 0,
)
