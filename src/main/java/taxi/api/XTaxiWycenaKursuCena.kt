package taxi.api

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a reply may omit any key. Numbers default to 0 and text to "".
 */
@Serializable
data class XTaxiWycenaKursuCena(
    val trasa_typ: Int = 0,
    val cena_typ: Int = 0,
    val cena: Double = 0.0,
    val cena2: Double = 0.0,
    val rabat: Int = 0,
    val w_tym_doplata: Double = 0.0,
    val dlugosc_trasy: Int = 0,
    val czas: Int = 0,
    val info_dla_punktow: List<XTaxiInfo> = emptyList(),
    val trasa_geo: String = "",
)
