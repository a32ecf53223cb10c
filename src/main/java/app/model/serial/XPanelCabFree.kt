/*
 * Holds a record with a driver, a price list and surcharges, encoded through
 * XPanelCabFreeSerializer. The public constructor fills any field left out with an empty default.
 * The internal constructor is the one decoding uses, and its seen mask tells which elements
 * arrived.
 */
package app.model.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import ralteria.commonModels.XDriver
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XSurcharge
import ralteria.commonModels.XSurchargeSerializer

@Serializable(with = XPanelCabFreeSerializer::class)
class XPanelCabFree : BaseRecord {
    val driver: XDriver
    val priceList: XPriceList
    val surcharges: List<XSurcharge>

    constructor(
        driver: XDriver = XDriver(),
        priceList: XPriceList = XPriceList(),
        surcharges: List<XSurcharge> = emptyList()
    ) : super() {
        this.driver = driver
        this.priceList = priceList
        this.surcharges = surcharges
    }

    // Used by the serializer: elements whose bit is not set in seen keep their defaults
    internal constructor(
        seen: Int,
        _idMessage: Int,
        driver: XDriver?,
        priceList: XPriceList?,
        surcharges: List<XSurcharge>?
    ) : super(seen, _idMessage) {
        // Bits 2, 4 and 8 stand for the driver, the price list and the surcharges. For example,
        // seen 10 keeps the given driver and surcharges and gives the price list its default. A
        // set bit paired with a null value throws.
        this.driver = if ((seen and 2) == 0) XDriver() else driver!!
        this.priceList = if ((seen and 4) == 0) XPriceList() else priceList!!
        this.surcharges = if ((seen and 8) == 0) emptyList() else surcharges!!
    }

    companion object {
        /**
         * The array is indexed by element. Only surcharges, at index 3, gets a serializer here: a
         * list of XSurchargeSerializer.
         */
        @JvmField
        val childSerializers = arrayOf<KSerializer<*>?>(null, null, null, ListSerializer(XSurchargeSerializer))
    }
}
