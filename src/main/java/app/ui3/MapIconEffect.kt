/*
 * Copies a MarkerItem's state onto a symbol annotation and hands the annotation to
 * annotationManager.l, as a one-argument callable. The constructor sets the mode. The
 * four-argument one takes a MapView it does not keep and sets mode 0, which copies position,
 * opacity, rotation, size and anchor and returns DisposeResult(2). The three-argument one sets
 * mode 1, which copies only the position and returns DisposeResult(0).
 */
package app.ui3

import A4.*
import B4.*
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import s4.*

/**
 * Efekt adnotacji ikony: w trybie 0 ustawia pozycję i właściwości ikony,
 * w innym tylko pozycję, o ile adnotacja istnieje.
 */
class MapIconEffect : n6.k_2
{  val symbolManager: B4.c_2?
    val markerState: MarkerItem
    val annotationManager: B4.e_2
    val mode: Int
    constructor(
        symbolManager: B4.c_2,
        markerState: MarkerItem,
        view: MapView, annotationManager: B4.e_2) {
        this.symbolManager = symbolManager
        this.markerState = markerState
        mode=0
        this.annotationManager=annotationManager
    }
    constructor(
        symbolManager: B4.c_2?,
        markerState: MarkerItem,
        annotationManager: B4.e_2) {
        this.symbolManager = symbolManager
        this.markerState = markerState
        mode=1
        this.annotationManager=annotationManager
    }
    override fun invoke(effectScope: Any?): Any {
        return when (mode) {
            0->
            {
                val point: Point = markerState.position.toPoint()
                // In mode 0, !! throws NullPointerException if symbolManager is null. Only the
                // mode-1 constructor accepts null.
                val annotation: A4.a_2 = symbolManager!!
                annotation.c = point
                val properties: JsonObject = annotation.b
                // JsonObject.addProperty replaces an existing key, so repeated runs overwrite
                // these four entries rather than adding new ones.
                properties.addProperty(
                    "icon-opacity",
                    markerState.opacity
                )
                properties.addProperty(
                    "icon-rotate",
                    markerState.rotation
                )
                properties.addProperty(
                    "icon-size",
                    markerState.size
                )
                properties.addProperty(
                    "icon-anchor",
                    markerState.anchor.a
                )
                annotationManager.l(annotation)
                DisposeResult(2)
            }
            else->{
                val annotation: A4.a_2? = symbolManager
                // A null annotation skips the update, but the method still returns
                // DisposeResult(0).
                if (annotation != null) {
                    annotation.c = markerState.position.toPoint()
                    annotationManager.l(annotation)
                }
                DisposeResult(0)
            }
        }
    }
}
