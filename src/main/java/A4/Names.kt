// Shrunk Mapbox names of package A4 (annotation plugin), mapped to the (stand-in) Mapbox classes.
package A4

import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

/**
 * Gives Mapbox annotation types package-level names. b reads an annotation's JSON object, and c
 * reads or replaces a point annotation's geometry. e asks the plugin for a manager and returns the
 * polyline manager for kind 2 and the point manager for every other kind.
 */
typealias a_2 = Annotation<Point>
val Annotation<*>.b: JsonObject get() = jsonObject
var Annotation<Point>.c: Point
    get() = geometry
    set(value) { geometry = value }

typealias i = AnnotationPlugin
// The shrinker's one manager factory: kind 2 makes the lines' manager, kind 3 the points'.
fun AnnotationPlugin.e(kind: Int): Any = if (kind == 2) createPolylineAnnotationManager() else createPointAnnotationManager()
