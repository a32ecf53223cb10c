// Shrunk Mapbox names of package B4 (point and line annotations), mapped to the (stand-in) Mapbox classes.
package B4

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

/**
 * Exposes Mapbox's point and polyline annotation types, their managers' calls and the option
 * builders' fields under package names. Each property forwards to the library member, so a value
 * set on the options is what a later e(options) turns into an annotation on that manager. g and h
 * hand out the manager's maps of annotations and of dragged annotations, and n and m push those to
 * the map's sources.
 */
typealias c_2 = PointAnnotation
typealias e_2 = PointAnnotationManager
typealias f_2 = PointAnnotationOptions
typealias k_2 = PolylineAnnotationManager
typealias l_2 = PolylineAnnotationOptions
/**
 * The cast throws ClassCastException for any annotation that is not a PointAnnotation, such as a
 * line.
 */
fun PointAnnotationManager.l(annotation: Annotation<Point>) = update(annotation as PointAnnotation)

/**
 * The annotations this manager currently holds, keyed by id.
 */
val <A : Annotation<*>> AnnotationManager<A, *>.g get() = annotationMap
/**
 * The annotations this manager is dragging, kept apart from the main map.
 */
val <A : Annotation<*>> AnnotationManager<A, *>.h get() = dragAnnotationMap
fun AnnotationManager<*, *>.n() = updateSource()
fun AnnotationManager<*, *>.m() = updateDragSource()
/**
 * Creates an annotation from filled options and returns it as the manager's own annotation type.
 */
fun <A : Annotation<*>, O : AnnotationOptions<A>> AnnotationManager<A, O>.e(options: O) = create(options)
/**
 * Removes the given annotation from this manager.
 */
fun <A : Annotation<*>> AnnotationManager<A, *>.f(annotation: A) = delete(annotation)

/**
 * The point where the created annotation is placed.
 */
var PointAnnotationOptions.p: Point?
    get() = point
    set(value) { point = value }
/**
 * The icon's scale factor; null leaves the library's default.
 */
var PointAnnotationOptions.t: Double?
    get() = iconSize
    set(value) { iconSize = value }
/**
 * Whether the user can drag the created point on the map.
 */
var PointAnnotationOptions.n: Boolean
    get() = isDraggable
    set(value) { isDraggable = value }
/**
 * The part of the icon that sits on the point.
 */
var PointAnnotationOptions.r: IconAnchor?
    get() = iconAnchor
    set(value) { iconAnchor = value }
/**
 * The icon's opacity.
 */
var PointAnnotationOptions.u: Double?
    get() = iconOpacity
    set(value) { iconOpacity = value }
/**
 * The icon's rotation.
 */
var PointAnnotationOptions.s: Double?
    get() = iconRotate
    set(value) { iconRotate = value }
/**
 * The icon drawn for the point, given as a bitmap.
 */
var PointAnnotationOptions.q: Bitmap?
    get() = iconImageBitmap
    set(value) { iconImageBitmap = value }
/**
 * Custom JSON carried with the created annotation.
 */
var PointAnnotationOptions.o: JsonElement?
    get() = data
    set(value) { data = value }

/**
 * The line's geometry as a LineString of points.
 */
var PolylineAnnotationOptions.o: LineString?
    get() = geometry
    set(value) { geometry = value }
/**
 * The line colour, given as a colour string.
 */
var PolylineAnnotationOptions.s_3: String?
    get() = lineColor
    set(value) { lineColor = value }
/**
 * The line's opacity.
 */
var PolylineAnnotationOptions.q: Double?
    get() = lineOpacity
    set(value) { lineOpacity = value }
/**
 * The line's width.
 */
var PolylineAnnotationOptions.r: Double?
    get() = lineWidth
    set(value) { lineWidth = value }
/**
 * The line's blur.
 */
var PolylineAnnotationOptions.p: Double?
    get() = lineBlur
    set(value) { lineBlur = value }
/**
 * Custom JSON carried with the created line.
 */
var PolylineAnnotationOptions.n: JsonElement?
    get() = data
    set(value) { data = value }
