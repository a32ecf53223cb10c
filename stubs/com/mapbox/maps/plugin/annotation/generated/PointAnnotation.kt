// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps.plugin.annotation.generated

import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation

class PointAnnotation(id: String, jsonObject: JsonObject, point: Point) : Annotation<Point>(id, jsonObject, point)

/** Holds the point annotations shown on a map. */
class PointAnnotationManager {
    val annotations = mutableListOf<PointAnnotation>()

    fun update(annotation: PointAnnotation) {
        annotations.replaceAll { if (it.id == annotation.id) annotation else it }
    }
}
