package taxi.api

/**
 * Plain class with an empty companion, so extensions can be attached to Location2.
 */
class Location2(
    val adres: String,
    val latitude: Double,
    val longitude: Double
) {
    companion object
}
