package ralteria.commonModels

import com.mapbox.geojson.Point
import kotlinx.serialization.Serializable

@Serializable(with = XPointSerializer::class)
data class XPoint(
    val longitude: Double = 0.0,
    val latitude: Double = 0.0
) {
    // Used by the serializer: coordinates whose bit is not set in [seen] stay 0.0.
    constructor(seen: Int, longitude: Double, latitude: Double) : this(
        if ((seen and 1) == 0) 0.0 else longitude,
        if ((seen and 2) == 0) 0.0 else latitude
    )

    /**
     * A point on the equator or the prime meridian counts as invalid, because 0.0 also means
     * unset.
     */
    fun isValid(): Boolean = (longitude != 0.0) && (latitude !=0.0)
    fun toPoint(): Point =  Point.fromLngLat(longitude, latitude)
}
