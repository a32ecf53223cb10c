/*
 * Animates the map camera to frame a route. After a short pause it gathers the points of both
 * optional polylines and every marker. It then asks Mapbox for a north-up, unpitched camera that
 * fits them inside padded screen edges and flies there over one second.
 */
package app.ui3

import android.content.res.Resources
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import kotlinx.coroutines.delay

class FitRouteCameraAction(
    val mapView: MapView,
    val startSegments: XMapPolyline?,
    val endSegments: XMapPolyline?,
    val markers: List<XMapMarker>,
    val edgePaddingDp: Float
) {
    suspend operator fun invoke() {
        delay(100L)
        val mapboxMap = mapView.getMapboxMap()
        val displayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density
        val basePadding = 32f * density
        // EdgeInsets takes top, left, bottom and right in pixels, and only the top adds
        // edgePaddingDp. For example, density 2 and edgePaddingDp 56 give a top of (56+32)*2 = 176
        // and 64 on the other sides.
        val padding = EdgeInsets(
            ((edgePaddingDp + 32) * density).toDouble(),
            basePadding.toDouble(),
            basePadding.toDouble(),
            basePadding.toDouble(),
        )
        val coordinates = arrayListOf<Point>()
        startSegments?.let { coordinates.addAll(it.points) }
        endSegments?.let { coordinates.addAll(it.points) }
        markers.forEach { marker -> coordinates.add(marker.location.toPoint()) }
        val cameraOptions = CameraOptions.Builder().bearing(0.0).pitch(0.0).build()
        // The fitted camera is delivered through the callback, and the fly-to starts from it.
        mapboxMap.cameraForCoordinates(coordinates, cameraOptions, padding, null, null) {
            mapboxMap.flyTo(
                it,
                MapAnimationOptions.mapAnimationOptions { duration(1000L) }
            )
        }
    }
}
