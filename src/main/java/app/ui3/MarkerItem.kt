/*
 * Gives XMapIcon the property names the marker effect reads, and a disposal result for marker
 * effects that does nothing.
 */
package app.ui3

import androidx.compose.runtime.DisposableEffectResult

/** A map marker's icon, as MapIconEffect reads it: the marker ([XMapIcon]) under the names it reads. */
typealias MarkerItem = XMapIcon
/**
 * Each getter reads XMapIcon's own field on every access and stores nothing.
 */
val XMapIcon.position get() = location
val XMapIcon.opacity get() = alpha
val XMapIcon.rotation get() = rotate

/** What a marker effect leaves to undo: nothing, the annotation stays with its manager; [kind] tells which effect made it. */
class DisposeResult(val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
