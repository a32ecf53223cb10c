package taxi.api

import kotlinx.serialization.Serializable

/**
 * Constructed via the plugin serializer; all fields default so a quote request may omit any of
 * them.
 */
@Serializable
data class XTaxiWycenaKursuDla constructor(
    val doplaty: String = "",
    val platnosc: Int = 0,
    val trasa_typ: Int = 0,
    val czy_trasa_geo: Int = 0,
    val czy_info_dla_punktow: Int = 0,
) {
    // Geo route and point info are switched on for quotes built in the app
    constructor(doplaty: String, trasa_typ: Int) : this(doplaty, 0, trasa_typ, 1, 1)
}
