/*
 * Two-value enum written as "with" or "without" on the wire. Its serializer is built on first
 * access and then reused.
 */
package taxi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether the price list's rounding takes the start price in. */
@Serializable
@SerialName("com.example.ralteria.api.PriceRoundingWithStartPriceType")
enum class PriceRoundingWithStartPriceType {
    @SerialName("with") With,
    @SerialName("without") Without;

    companion object {
        @JvmField
        val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
