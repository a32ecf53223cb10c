/*
 * Holds two observable pixel counts, both starting at 0, so composables that read them recompose
 * when they change.
 */
package app.ui3

import androidx.compose.runtime.mutableIntStateOf

/** Where a split layout stands, in pixels: the height of its header and how far its body is scrolled. */
class ScrollPositionHolder {
    @JvmField val heightPx = mutableIntStateOf(0)
    @JvmField val offsetPx = mutableIntStateOf(0)
}
