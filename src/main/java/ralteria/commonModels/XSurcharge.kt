package ralteria.commonModels

import kotlinx.serialization.Serializable

@Serializable(with = XSurchargeSerializer::class)
data class XSurcharge(
    val id: String = "",
    val price: Double = 0.0,
    val name: String = "",
) {
    // Used by the serializer: each unset bit in seen takes the default.
    constructor(seen: Int, id: String, price: Double, name: String) : this(
        if (seen and 0x00000001 == 0) "" else id,
        if (seen and 0x00000002 == 0) 0.0 else price,
        if (seen and 0x00000004 == 0) "" else name,
    )

    companion object
}
