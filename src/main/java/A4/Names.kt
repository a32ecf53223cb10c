// Shrunk Mapbox names of package A4 (annotation plugin), mapped to the (stand-in) Mapbox classes.
package A4

import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation

typealias a_2 = Annotation<Point>
val Annotation<*>.b: JsonObject get() = jsonObject
var Annotation<Point>.c: Point
    get() = geometry
    set(value) { geometry = value }
