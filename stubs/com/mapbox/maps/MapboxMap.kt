// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps

import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

/** The camera of a [MapView] on a flat Web Mercator world of 512 dp tiles; pitch is kept but not projected. */
class MapboxMap internal constructor(private val view: MapView) {
    private var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)

    fun setCamera(options: CameraOptions) {
        val s = cameraState
        cameraState = CameraState(options.center ?: s.center, options.padding ?: s.padding,
            options.zoom ?: s.zoom, options.bearing ?: s.bearing, options.pitch ?: s.pitch)
    }

    fun gesturesPlugin(function: Any.() -> Any?): Any? = view.getPlugin<Any>("MAPBOX_GESTURES_PLUGIN_ID")?.function()

    private fun scale(zoom: Double) = 512.0 * view.resources.displayMetrics.density * 2.0.pow(zoom)

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val s = cameraState
        val p = s.padding
        val dx = pixel.x - (p.left + (view.width - p.left - p.right) / 2)
        val dy = pixel.y - (p.top + (view.height - p.top - p.bottom) / 2)
        val b = Math.toRadians(s.bearing)
        val scale = scale(s.zoom)
        return unproject(mercatorX(s.center) + (dx * cos(b) - dy * sin(b)) / scale,
            mercatorY(s.center) + (dx * sin(b) + dy * cos(b)) / scale)
    }

    /** Empty options when there is nothing to fit or no room left inside [coordinatesPadding]. */
    fun cameraForCoordinates(coordinates: List<Point>, camera: CameraOptions, coordinatesPadding: EdgeInsets?,
                             maxZoom: Double?, offset: ScreenCoordinate?, result: (CameraOptions) -> Unit) {
        val pad = coordinatesPadding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val width = view.width - pad.left - pad.right
        val height = view.height - pad.top - pad.bottom
        // Mapbox waits until the map has its size before calling result, but here a view with no
        // room answers with empty options at once.
        if (coordinates.isEmpty() || width <= 0 || height <= 0) return result(CameraOptions.Builder().build())
        val bearing = camera.bearing ?: cameraState.bearing
        val b = Math.toRadians(bearing)
        // Screen-aligned world coordinates: the map turned back by the bearing.
        val xs = coordinates.map { mercatorX(it) * cos(b) + mercatorY(it) * sin(b) }
        val ys = coordinates.map { -mercatorX(it) * sin(b) + mercatorY(it) * cos(b) }
        val fit = min(width / (xs.max() - xs.min()), height / (ys.max() - ys.min()))
        val zoom = log2(fit / scale(0.0)).coerceIn(0.0, maxZoom ?: 22.0)
        val scale = scale(zoom)
        // The fitted box sits in the middle of the padded area, the camera centre in the middle of its own padding.
        val vp = camera.padding ?: cameraState.padding
        val rx = (xs.max() + xs.min()) / 2 - ((pad.left - pad.right - vp.left + vp.right) / 2 + (offset?.x ?: 0.0)) / scale
        val ry = (ys.max() + ys.min()) / 2 - ((pad.top - pad.bottom - vp.top + vp.bottom) / 2 + (offset?.y ?: 0.0)) / scale
        result(CameraOptions.Builder().center(unproject(rx * cos(b) - ry * sin(b), rx * sin(b) + ry * cos(b)))
            .padding(camera.padding).anchor(camera.anchor).zoom(zoom).bearing(bearing).pitch(camera.pitch).build())
    }
}

private fun mercatorX(point: Point) = (point.longitude() + 180) / 360

private fun mercatorY(point: Point): Double {
    val s = sin(Math.toRadians(point.latitude().coerceIn(-85.05112877980659, 85.05112877980659)))
    return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
}

private fun unproject(x: Double, y: Double) = Point.fromLngLat(x * 360 - 180, Math.toDegrees(atan(sinh(PI * (1 - 2 * y)))))
