/*
 * Gives map types extra names and wraps two map helpers. One is a suspend call that fits the
 * camera to the route parts and markers through FitRouteCameraAction. The other is a pair of
 * MarkerSyncEffect overloads that build a MapIconEffect and return it as a DisposableEffect body.
 */
package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

/** A marker placed on the map is an [XMapIcon]. */
typealias XMapMarker = XMapIcon

/**
 * The polyline is cast to a list of Mapbox Points on each read. Elements of another type fail only
 * when one is used as a Point.
 */
@Suppress("UNCHECKED_CAST")
val XMapPolyline.points get() = polyline as List<Point>

/** A route part drawn on the map is an [XMapPolyline]. */
typealias RouteSegmentList = XMapPolyline

/** Moves the camera so that both route parts and the markers are in view ([FitRouteCameraAction]). */
suspend fun fitRouteInView(view: MapView, start: XMapPolyline?, end: XMapPolyline?, markers: List<XMapIcon>, topPaddingDp: Float) =
    FitRouteCameraAction(view, start, end, markers, topPaddingDp)()

/** Keeps a marker's annotation on the marker's place and look while it is set ([MapIconEffect], kinds 0 and 1). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun MarkerSyncEffect(annotation: B4.c_2, marker: XMapIcon, view: MapView, manager: B4.e_2) =
    MapIconEffect(annotation, marker, view, manager) as DisposableEffectScope.() -> DisposableEffectResult

/**
 * This overload takes no MapView and accepts a null annotation. At run time the cast checks only
 * that MapIconEffect is a one-argument function.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun MarkerSyncEffect(annotation: B4.c_2?, marker: XMapIcon, manager: B4.e_2) =
    MapIconEffect(annotation, marker, manager) as DisposableEffectScope.() -> DisposableEffectResult
