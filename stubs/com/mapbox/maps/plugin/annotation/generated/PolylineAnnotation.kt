// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps.plugin.annotation.generated

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.geojson.LineString
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions

class PolylineAnnotation(id: String, jsonObject: JsonObject, line: LineString) : Annotation<LineString>(id, jsonObject, line)

/** A line to make: its look goes to the annotation's JSON under the style's names. */
class PolylineAnnotationOptions : AnnotationOptions<PolylineAnnotation> {
    var geometry: LineString? = null
    var lineColor: String? = null
    var lineOpacity: Double? = null
    var lineWidth: Double? = null
    var lineBlur: Double? = null
    var data: JsonElement? = null

    override fun build(id: String) = PolylineAnnotation(id, JsonObject().apply {
        lineColor?.let { addProperty("line-color", it) }
        lineOpacity?.let { addProperty("line-opacity", it) }
        lineWidth?.let { addProperty("line-width", it) }
        lineBlur?.let { addProperty("line-blur", it) }
        data?.let { add("custom_data", it) }
    }, geometry!!)
}

/** Holds the lines shown on a map. */
class PolylineAnnotationManager : AnnotationManager<PolylineAnnotation, PolylineAnnotationOptions>()
