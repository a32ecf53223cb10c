/*
 * Carries a trip's price, discount, surcharge, route length, time, parts and geometry, made by the
 * primary constructor with defaults, by a short one for a hand-entered price, or by a mask-driven
 * one. In the mask constructor each bit of seen matches one field in declaration order, from 0x1
 * for priceOK to 0x200 for acceptedPriceIndex. So seen = 0x3 keeps only priceOK and price and
 * resets all other fields to their defaults. childSerializers lists one serializer per field in
 * that same order.
 */
package ralteria.commonModels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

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
    /** A price written by hand (a manual trip's): its amount, the route's length in metres and its time in minutes. */
    constructor(manual: Boolean, amount: Double, distanceMeters: Int, durationMinutes: Int) :
        this(priceOK = manual, price = amount, routeLength = distanceMeters, routeTime = durationMinutes)

    // Used by XTripPriceSerializer: each unset bit in seen takes the default.
    constructor(
        seen: Int, priceOK: Boolean, price: Double, percentageDiscount: Int, priceSurcharge: Double,
        routeLength: Int, routeTime: Int, partsOfRoute: List<XPartRouteInfo>?, routeGeo: String?,
        isContractPrice: Boolean, acceptedPriceIndex: Int
    ) : this(
        if (seen and 0x1 == 0) false else priceOK,
        if (seen and 0x2 == 0) 0.0 else price,
        if (seen and 0x4 == 0) 0 else percentageDiscount,
        if (seen and 0x8 == 0) 0.0 else priceSurcharge,
        if (seen and 0x10 == 0) 0 else routeLength,
        if (seen and 0x20 == 0) 0 else routeTime,
        if (seen and 0x40 == 0) emptyList() else partsOfRoute!!,
        if (seen and 0x80 == 0) "" else routeGeo!!,
        if (seen and 0x100 == 0) false else isContractPrice,
        if (seen and 0x200 == 0) 0 else acceptedPriceIndex
    )

    /**
     * Index i here pairs with bit 1 shl i in the mask constructor; for example, index 6, the list
     * of XPartRouteInfo, goes with 0x40.
     */
    companion object {
        // @JvmField exposes the array as a plain static field with no getter.
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            Boolean.serializer(), Double.serializer(), Int.serializer(), Double.serializer(), Int.serializer(),
            Int.serializer(), ListSerializer(XPartRouteInfoSerializer), String.serializer(), Boolean.serializer(),
            Int.serializer()
        )
    }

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

/**
 * XTripPrice is the same type under a second name, so both names can be used in place of each
 * other.
 */
typealias XTripPrice = TripPrice
