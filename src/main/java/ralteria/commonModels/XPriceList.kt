/*
 * Models a price list with a name, a starting price, four fares, an hourly rate, optional settings
 * for fares 2 and 3, and two nested sections, each defaulting to zero, empty, null or a default
 * instance. XPriceListSerializer writes it and leaves out fields equal to those defaults. It reads
 * the list back through the mask constructor, where a clear bit restores that field's default.
 * isValid and getFare then work on the decoded values.
 */
package ralteria.commonModels

import kotlinx.serialization.Serializable

@Serializable(with = XPriceListSerializer::class)
data class XPriceList(
    val price_list_name: String = "",
    val starting_price: Double = 0.0,
    val fare1: Double = 0.0,
    val fare2: Double = 0.0,
    val fare3: Double = 0.0,
    val fare4: Double = 0.0,
    val hourly_rate: Double = 0.0,
    val fare2_options: XPriceListFare2Options? = null,
    val fare3_options: XPriceListFare3Options? = null,
    val x_taksometr: XPriceListRalteRia = XPriceListRalteRia(),
    val x_drogomierz: XPriceListXDrogomierz = XPriceListXDrogomierz()
) {
    // Used by the serializer: fields whose bit is not set in [seen] take their defaults.
    constructor(
        seen: Int,
        price_list_name: String?,
        starting_price: Double,
        fare1: Double,
        fare2: Double,
        fare3: Double,
        fare4: Double,
        hourly_rate: Double,
        fare2_options: XPriceListFare2Options?,
        fare3_options: XPriceListFare3Options?,
        x_taksometr: XPriceListRalteRia?,
        x_drogomierz: XPriceListXDrogomierz?
    ) : this(
        if ((seen and 1) == 0) "" else price_list_name!!,
        if ((seen and 2) == 0) 0.0 else starting_price,
        if ((seen and 4) == 0) 0.0 else fare1,
        if ((seen and 8) == 0) 0.0 else fare2,
        if ((seen and 0x10) == 0) 0.0 else fare3,
        if ((seen and 0x20) == 0) 0.0 else fare4,
        if ((seen and 0x40) == 0) 0.0 else hourly_rate,
        if ((seen and 0x80) == 0) null else fare2_options,
        if ((seen and 0x100) == 0) null else fare3_options,
        if ((seen and 0x200) == 0) XPriceListRalteRia() else x_taksometr!!,
        if ((seen and 0x400) == 0) XPriceListXDrogomierz() else x_drogomierz!!
    )

    /**
     * Valid only when fare2_options is present and all four fares are strictly positive;
     * fare3_options, starting_price and hourly_rate are not checked.
     */
    fun isValid(): Boolean {
        if (fare2_options == null) return false
        return fare1 > 0.0 && fare2 > 0.0 && fare3 > 0.0 && fare4 > 0.0
    }

    fun hasFare1(): Boolean = fare1 > 0.0
    /**
     * Indices 2 to 4 pick that fare; any other index, including 0, 1, 5 or a negative one, returns
     * fare1.
     */
    fun getFare(index: Int): Double {
        return when (index) {
            2 -> fare2
            3 -> fare3
            4 -> fare4
            else -> fare1
        }
    }
}
