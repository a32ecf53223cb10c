/*
 * Holds one car position fix. isEnabled and both accuracy checks first require location.isValid().
 * Accuracy must be strictly under the limit, so an accuracy of 10f fails isAccurate(10.0).
 */
package app.models

import ralteria.commonModels.XPoint

data class CarLocation(
    val location: XPoint = XPoint(0.0, 0.0),
    val time: Long = 0,
    val bearing: Float = 0f,
    val accuracy: Float = 0f,
    val speed: Float = 0f,
    val enabled: Boolean,
    val systemTime: Long = System.currentTimeMillis()
    ) {

    fun isEnabled() = location.isValid() && enabled

    fun isAccuracyBelow(meters: Double): Boolean {
        return location.isValid() && accuracy < meters
    }

    fun isAccurate(meters: Double) = isAccuracyBelow(meters)
}
