package taxi.api

import kotlinx.serialization.Serializable

/**
 * Constructed via the plugin serializer; all fields default so a quote request may omit any of
 * them.
 */
@Serializable(with = XTaxiWycenaKursuDlaSerializer::class)
data class XTaxiWycenaKursuDla constructor(
    val surcharges: String = "",
    val paymentType: Int = 0,
    val routeType: Int = 0,
    val geoRoute: Int = 0,
    val pointInfo: Int = 0,
) {
    // Geo route and point info are switched on for quotes built in the app
    constructor(doplaty: String, trasa_typ: Int) : this(doplaty, 0, trasa_typ, 1, 1)

    // Used by XTaxiWycenaKursuDlaSerializer; every element is optional, so seen1 only records presence
    @Suppress("UNUSED_PARAMETER")
    constructor(seen1: Int, surcharges: String, paymentType: Int, routeType: Int, geoRoute: Int, pointInfo: Int) :
        this(surcharges, paymentType, routeType, geoRoute, pointInfo)
}
