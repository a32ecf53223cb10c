/*
 * Value holder for ten defaulted fields, from route and price type codes through prices and times
 * to a per-point info list and a route string, encoded by XTaxiWycenaKursuCenaSerializer.
 */
package taxi.api

import kotlinx.serialization.Serializable

@Serializable(with = XTaxiWycenaKursuCenaSerializer::class)
data class XTaxiWycenaKursuCena(
    val trasaTyp: Int = 0,
    val cenaTyp: Int = 0,
    val cena: Double = 0.0,
    val cena2: Double = 0.0,
    val rabat: Int = 0,
    val wTymDoplata: Double = 0.0,
    val dlugoscTrasy: Int = 0,
    val czas: Int = 0,
    val infoDlaPunktow: List<XTaxiInfo> = emptyList(),
    val trasaGeo: String = "",
)
