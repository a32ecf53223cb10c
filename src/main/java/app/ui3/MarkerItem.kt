package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import model.GeoLocation

/** A map marker's icon: where it sits and how it is drawn. */
data class MarkerItem(
    val position: GeoLocation,
    val opacity: Double,
    val rotation: Double,
    val size: Double,
    val anchor: IconAnchor
)

/** What a marker effect leaves to undo: nothing, the annotation stays with its manager; [kind] tells which effect made it. */
class DisposeResult(val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
