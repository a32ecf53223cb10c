/*
 * Holds a route part's price and length; the custom serializer builds it through the seen-mask
 * constructor, so seen 1 keeps the price and zeroes the length.
 */
package ralteria.commonModels

import kotlinx.serialization.Serializable

@Serializable(with = XPartRouteInfoSerializer::class)
data class XPartRouteInfo(
    val price: Double = 0.0,
    val length: Int = 0,
) {
    // Used by the serializer: each unset bit in seen takes the default.
    constructor(price: Double, seen: Int, length: Int) : this(
        if (seen and 0x00000001 == 0) 0.0 else price,
        if (seen and 0x00000002 == 0) 0 else length,
    )
}
