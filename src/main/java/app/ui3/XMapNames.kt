package app.ui3

import com.mapbox.geojson.Point

/** A marker placed on the map is an [XMapIcon]. */
typealias XMapMarker = XMapIcon

@Suppress("UNCHECKED_CAST")
val XMapPolyline.points get() = polyline as List<Point>
