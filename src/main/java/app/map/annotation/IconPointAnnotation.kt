package app.map.annotation

import android.graphics.Bitmap
import annotations.AnnotationManager
import annotations.MapAnnotation
import com.google.gson.JsonObject
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import gestures.ScreenPoint

/**
 * Point annotation that renders an icon on the map.
 *
 * @param id Identifying ID for this [IconPointAnnotation].
 * @param manager the annotation manager
 * @param obj the annotation's JSON properties
 * @param center the point's center coordinate
 */
class IconPointAnnotation(
    id: String,
    val manager: AnnotationManager,
    obj: JsonObject,
    center: Point
) : MapAnnotation(id, obj, center) {

    var icon: Bitmap? = null

    init {
        // This writes the id into the shared JSON and overwrites any existing "PointAnnotation"
        // value.
        obj.addProperty("PointAnnotation", id)
    }

    /**
     * Converts this annotation's screen position to map's geometry.
     *
     * @param mapboxMap MapboxMap used to interact with the map to retrieve the geometry.
     * @param screenCoordinate The annotation's initial screen position.
     *
     * @return A NULL geometry or a POINT geometry if no coordinate pixel failures
     */
    override fun toGeometry(mapboxMap: MapboxMap, screenCoordinate: ScreenPoint): Geometry? {
        val point = mapboxMap.coordinateForPixel(ScreenCoordinate(screenCoordinate.x, screenCoordinate.y))
        // Web Mercator cannot show latitudes beyond ±85.05112877980659, so pixels that map outside
        // that range give null.
        return if (point.latitude() > 85.05112877980659 || point.latitude() < -85.05112877980659) {
            null
        } else {
            point
        }
    }

    // Passes every property set on this annotation to the manager.
    override fun applyIconFilters() {
        val symbolProperties = jsonObject
        // Only the keys in this list are checked. Any other property on the annotation is never
        // enabled.
        val keys = listOf("icon-anchor", "icon-image", "icon-offset", "icon-rotate", "icon-size",
            "icon-text-fit", "icon-text-fit-padding", "symbol-sort-key", "text-anchor", "text-field",
            "text-justify", "text-letter-spacing", "text-line-height", "text-max-width", "text-offset",
            "text-radial-offset", "text-rotate", "text-size", "text-transform", "icon-color", "icon-emissive-strength",
            "icon-halo-blur", "icon-halo-color", "icon-halo-width", "icon-image-cross-fade", "icon-occlusion-opacity",
            "icon-opacity", "symbol-z-offset", "text-color", "text-emissive-strength", "text-halo-blur", "text-halo-color",
            "text-halo-width", "text-occlusion-opacity", "text-opacity")
        for (key in keys) {
            // Keys that are absent are skipped. Enabling a key is left to the manager, which may
            // get repeated calls for the same key.
            if (symbolProperties.get(key) != null) {
                manager.enableDataDrivenProperty(key)
            }
        }
    }

    fun getIconImage(): String? {
        // This returns null only when "icon-image" is absent.
        return jsonObject.get("icon-image")?.asString?.toString()
    }
}
