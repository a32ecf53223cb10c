/*
 * Carries an hour range and a list of holiday dates as serializable options. During decoding, each
 * absent key is replaced through the seen-bit constructor by zero hours or an empty holiday list,
 * and the companion lists one child serializer per property in declaration order.
 */
package ralteria.commonModels

import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class XPriceListFare2Options(
    val from_hour: Int = 0,
    val to_hour: Int = 0,
    val holidays: List<Holiday> = emptyList(),
) {
    // Used by the serializer: each unset bit in seen takes the default.
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, from_hour: Int, to_hour: Int, holidays: List<*>?) : this(
        if (seen and 0x1 == 0) 0 else from_hour,
        if (seen and 0x2 == 0) 0 else to_hour,
        if (seen and 0x4 == 0) emptyList() else holidays as List<Holiday>,
    )

    /**
     * These camelCase getters have no backing fields, so the serializer does not write them.
     */
    val fromHour: Int get() = from_hour
    val toHour: Int get() = to_hour

    companion object {
        fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(Int.serializer(), Int.serializer(), ListSerializer(LocalDate.serializer()))
    }
}

typealias Holiday = LocalDate
