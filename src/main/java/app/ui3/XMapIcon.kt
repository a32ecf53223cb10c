/*
 * Describes one map marker: position, dragging, size, opacity, rotation, anchor and drawable
 * resource.
 */
package app.ui3

import model.GeoLocation

data class XMapIcon(
    val id: Long = 0,
    val location: GeoLocation,
    val draggable: Boolean,
    val size: Double,
    val alpha: Double,
    val rotate: Double = 0.0,
    val anchor: s4.a_2,
    val gfxResId: Int
)
