// Shrunk Mapbox names of package B4 (point annotations), mapped to the (stand-in) Mapbox classes.
package B4

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

typealias c_2 = PointAnnotation
typealias e_2 = PointAnnotationManager
fun PointAnnotationManager.l(annotation: Annotation<Point>) = update(annotation as PointAnnotation)
