/*
 * Three defaulted fields, converted by SurchargeSerializer instead of generated code.
 */
package taxi.api

import kotlinx.serialization.Serializable

@Serializable(with = SurchargeSerializer::class)
data class XTaxiWycenaKursuDoplata(
    val id: String = "",
    val cena: Double = 0.0,
    val nazwa: String = "",
)
