package taxi.api

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any subset of keys decodes; missing coordinates become 0.0, 0.0.
 */
@Serializable
data class ApiXMapObject(
    val typ: String = "",
    val miasto: String = "",
    val dzielnica: String = "",
    val wojewodztwo: String = "",
    val nazwa: String = "",
    val ulica: String = "",
    val nr: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val flaga: String = "",
    val miejsce_typ: String = "",
    val blisko_odleglosc: Int = 0,
)
