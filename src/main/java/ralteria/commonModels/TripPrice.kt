package ralteria.commonModels

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts input that omits any of them.
 */
@Serializable
data class TripPrice(
    val priceOK: Boolean = false,
    val price: Double = 0.0,
    val percentageDiscount: Int = 0,
    val priceSurcharge: Double = 0.0,
    val routeLength: Int = 0,
    val routeTime: Int = 0,
    val partsOfRoute: List<XPartRouteInfo> = emptyList(),
    val routeGeo: String = "",
    val isContractPrice: Boolean = false,
    val acceptedPriceIndex: Int = 0
) {
    /**
     * Labels output as XTripPrice, not the class name, so logs keep that prefix.
     */
    override fun toString(): String {
        return "XTripPrice(" +
                "priceOK=${priceOK}, " +
                "price=${price}, " +
                "percentageDiscount=${percentageDiscount}, " +
                "priceSurcharge=${priceSurcharge}, " +
                "routeLength=${routeLength}, " +
                "routeTime=${routeTime}, " +
                "partsOfRoute=${partsOfRoute}, " +
                "routeGeo=${routeGeo}, " +
                "isContractPrice=${isContractPrice}, " +
                "acceptedPriceIndex=${acceptedPriceIndex})"
    }
}
