/*
 * Value and step are scaled to thousandths with Math.round before dividing, so binary fractions
 * such as 0.1 + 0.2 do not shift results. applyDiscount rounds only the discounted fare.
 */
package app.ui.settings

import java.time.LocalDateTime
import kotlin.time.Duration
import kotlin.time.toKotlinDuration
import ralteria.commonModels.DateTime

// Amounts are rounded in whole thousandths, as the meter's own rounding up is.

fun roundDownTo(value: Double, step: Double): Double {
    val unit = Math.round(step * 1000)
    // Example: 7.89 with step 0.5 gives floorDiv(7890, 500) = 15, so 7.5; a step below 0.0005
    // leaves the value unrounded.
    return if (unit != 0L) Math.floorDiv(Math.round(value * 1000), unit) * unit / 1000.0 else value
}

fun roundNearestTo(value: Double, step: Double): Double {
    val unit = Math.round(step * 1000)
    return if (unit != 0L) Math.floorDiv(Math.round(value * 1000) + unit / 2, unit) * unit / 1000.0 else value
}

/**
 * The percentage and then the quota come off the fare without its surcharges, never below zero; the
 * discounted fare is rounded to [step] and the surcharges added back. Without a discount [total] is kept.
 */
fun applyDiscount(total: Double, surcharges: Double, percentage: Int, quota: Double, step: Double): Double {
    if (percentage == 0 && quota == 0.0) return total
    val fare = total - surcharges
    // Example: total 30, surcharges 5, 10 percent, quota 2, step 0.5: 25 becomes 22.5, then 20.5,
    // and adding 5 gives 25.5.
    return surcharges + roundNearestTo(maxOf(0.0, fare * (100 - percentage) / 100.0 - quota), step)
}

fun elapsedSince(start: DateTime): Duration = java.time.Duration.between(start.value, LocalDateTime.now()).toKotlinDuration()

object PriceRounding {
    fun now() = currentDateTime()
    fun formatDateTime(value: LocalDateTime) = formatDateTimeDefault(value)
    fun round(value: Double, step: Double) = roundNearestTo(value, step)
}
