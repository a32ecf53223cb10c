// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.OnAnnotationClickListener

class PointAnnotation(id: String, jsonObject: JsonObject, point: Point) : Annotation<Point>(id, jsonObject, point) {
    var iconImageBitmap: Bitmap? = null
    var isDraggable = false
}

interface OnPointAnnotationClickListener : OnAnnotationClickListener<PointAnnotation>

/** A point annotation to make: its icon's properties go to the annotation's JSON under the style's names. */
class PointAnnotationOptions : AnnotationOptions<PointAnnotation> {
    var point: Point? = null
    var iconSize: Double? = null
    var isDraggable = false
    var iconAnchor: IconAnchor? = null
    var iconOpacity: Double? = null
    var iconRotate: Double? = null
    var iconImageBitmap: Bitmap? = null
    var data: JsonElement? = null

    override fun build(id: String) = PointAnnotation(id, JsonObject().apply {
        iconSize?.let { addProperty("icon-size", it) }
        iconAnchor?.let { addProperty("icon-anchor", it.value) }
        iconOpacity?.let { addProperty("icon-opacity", it) }
        iconRotate?.let { addProperty("icon-rotate", it) }
        data?.let { add("custom_data", it) }
    }, point!!).also { it.iconImageBitmap = iconImageBitmap; it.isDraggable = isDraggable }
}

/** Holds the point annotations shown on a map. */
class PointAnnotationManager : AnnotationManager<PointAnnotation, PointAnnotationOptions>()
