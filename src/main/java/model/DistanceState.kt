/*
 * The distance defaults to -1, which counts as no reading, so isWithin is false for every
 * threshold until a distance is set.
 */
package model

/** The last measured distance in metres (negative while none), when it was measured, and whether measuring runs. */
data class DistanceState(val distance: Double = -1.0, val timestamp: Long = 0L, val isActive: Boolean = false) {
    fun hasDistance() = distance >= 0.0
    fun isWithin(threshold: Double) = hasDistance() && distance <= threshold
}
