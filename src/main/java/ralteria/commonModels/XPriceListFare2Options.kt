package ralteria.commonModels

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to hours 0 to 0 and no holidays.
 */
@Serializable
data class XPriceListFare2Options(
    val from_hour: Int = 0,
    val to_hour: Int = 0,
    val holidays: List<Holiday> = emptyList(),
)
