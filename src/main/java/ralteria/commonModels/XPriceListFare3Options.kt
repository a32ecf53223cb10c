package ralteria.commonModels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = XPriceListFare3OptionsSerializer::class)
data class XPriceListFare3Options(
    val urban_areas: List<String> = emptyList(),
) {
    // Used by the serializer: when the bit in seen is unset the default is taken.
    constructor(urban_areas: List<String>?, seen: Int) : this(
        if (seen and 0x00000001 == 0) emptyList() else urban_areas!!,
    )

    /**
     * Entry 0 must match the type of urban_areas, since both serializer paths read it by index.
     */
    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()))
    }
}
