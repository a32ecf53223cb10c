/*
 * Holds two rounding steps that default to 1.0 and 0.01; the serializer passes a seen mask so
 * absent fields keep their defaults, and seen 2 with 5.0 and 0.05 gives 1.0 and 0.05.
 */
package ralteria.commonModels

import kotlinx.serialization.Serializable

@Serializable(with = XPriceListRalteRiaSerializer::class)
data class XPriceListRalteRia(
    val round_price_for_waiting_time_to: Double = 1.0,
    val round_price_after_discount_to: Double = 0.01,
) {
    // Used by the serializer: each unset bit in seen takes the default.
    constructor(seen: Int, round_price_for_waiting_time_to: Double, round_price_after_discount_to: Double) : this(
        if (seen and 0x00000001 == 0) 1.0 else round_price_for_waiting_time_to,
        if (seen and 0x00000002 == 0) 0.01 else round_price_after_discount_to,
    )
}
