/*
 * A DisposableEffect body that adds one click listener to the annotation manager and removes that
 * same listener when the effect leaves composition or restarts, so listeners never pile up. Each
 * click reports the marker's id and its point, and returns true to mark the click as handled.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import model.GeoLocation

/**
 * The point markers' click effect: while it lasts, a click on a marker gives [onClick] the marker's id (its custom
 * data) and place. The same effect is kind 4 of the merged app/ui/dialogs/ActionHandler.kt (not built: ktor
 * internals), which adds a MapClickListener(onClick, view) to the manager's listeners.
 */
class MarkerClickEffect(
    val view: MapView,
    val manager: PointAnnotationManager,
    val onClick: (Int, GeoLocation) -> Unit,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = object : OnPointAnnotationClickListener {
            override fun onAnnotationClick(marker: PointAnnotation): Boolean {
                // A marker with no custom data or no id reports id 0.
                val id = marker.jsonObject.get("custom_data")?.asJsonObject?.get("id")?.asInt ?: 0
                // The point is built longitude first, then latitude, from the marker's geometry.
                onClick(id, GeoLocation(marker.geometry.longitude(), marker.geometry.latitude()))
                return true
            }
        }
        manager.clickListeners.add(listener)
        return scope.onDispose { manager.clickListeners.remove(listener) }
    }
}
