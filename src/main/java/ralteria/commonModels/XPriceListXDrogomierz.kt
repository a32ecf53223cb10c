/*
 * Holds the distance, time and rounding options of one price list as a serializable data class
 * with a default for every property. Before construction, the seen-bit constructor puts the
 * declared default in place of each key the input lacked. After each construction, including those
 * made by the serializer, the init block normalizes the mutable properties. The companion exposes
 * the one non-primitive child serializer, which XPriceListXDrogomierzSerializer looks up by index.
 */
package ralteria.commonModels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import taxi.api.PriceRoundingWithStartPriceType

@Serializable(with = XPriceListXDrogomierzSerializer::class)
data class XPriceListXDrogomierz(
    var distance_multiplier_in_zone_1: Double = 1.0,
    var distance_multiplier_in_zone_2: Double = 1.0,
    val initial_distance_for_free: Double = 1.0,
    var upfront_payment_for_distance: Double = 0.50,
    var round_up_price_to: Double = 0.01,
    val price_rounding_type: Int = 0,
    val price_rounding_with_start_price_type: PriceRoundingWithStartPriceType = PriceRoundingWithStartPriceType.With,
    val threshold_speed_for_time_charge: Int = 20,
    val initial_period_for_free: Int = 60,
    val upfront_payment_for_period: Int = 60,
    val dual_mode: Boolean = false,
    var round_price_after_discount_to: Double = 0.0,
) {
    // Non-positive values fall back to their defaults.
    init {
        if (distance_multiplier_in_zone_1 <= 0.0) distance_multiplier_in_zone_1 = 1.0
        if (distance_multiplier_in_zone_2 <= 0.0) distance_multiplier_in_zone_2 = 1.0
        if (round_up_price_to <= 0.0) round_up_price_to = 0.01
        if (upfront_payment_for_distance <= 0.0) upfront_payment_for_distance = 0.50
        // This runs after the rounding step is corrected, so a non-positive discount rounding
        // copies a valid step. With round_up_price_to = 0.05 and discount 0.0 the result is 0.05;
        // with round_up_price_to = -1, both end as 0.01. The seen constructor passes 0.0 for an
        // absent key, so decoding without this key lands here.
        if (round_price_after_discount_to <= 0) round_price_after_discount_to = round_up_price_to
    }

    // Used by the serializer: each unset bit in seen takes the default.
    constructor(
        seen: Int,
        distance_multiplier_in_zone_1: Double,
        distance_multiplier_in_zone_2: Double,
        initial_distance_for_free: Double,
        upfront_payment_for_distance: Double,
        round_up_price_to: Double,
        price_rounding_type: Int,
        price_rounding_with_start_price_type: PriceRoundingWithStartPriceType?,
        threshold_speed_for_time_charge: Int,
        initial_period_for_free: Int,
        upfront_payment_for_period: Int,
        dual_mode: Boolean,
        round_price_after_discount_to: Double,
    ) : this(
        if (seen and 0x00000001 == 0) 1.0 else distance_multiplier_in_zone_1,
        if (seen and 0x00000002 == 0) 1.0 else distance_multiplier_in_zone_2,
        if (seen and 0x00000004 == 0) 1.0 else initial_distance_for_free,
        if (seen and 0x00000008 == 0) 0.5 else upfront_payment_for_distance,
        if (seen and 0x00000010 == 0) 0.01 else round_up_price_to,
        if (seen and 0x00000020 == 0) 0 else price_rounding_type,
        if (seen and 0x00000040 == 0) PriceRoundingWithStartPriceType.With else price_rounding_with_start_price_type!!,
        if (seen and 0x00000080 == 0) 20 else threshold_speed_for_time_charge,
        if (seen and 0x00000100 == 0) 60 else initial_period_for_free,
        if (seen and 0x00000200 == 0) 60 else upfront_payment_for_period,
        if (seen and 0x00000400 == 0) false else dual_mode,
        if (seen and 0x00000800 == 0) 0.0 else round_price_after_discount_to,
    )

    /**
     * Slots follow property order. Only slot 6, price_rounding_with_start_price_type, holds a
     * serializer, and the serializer object reads it with !!, so that entry must stay non-null.
     */
    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            PriceRoundingWithStartPriceType.serializer(),
            null,
            null,
            null,
            null,
            null,
        )
    }
}
