/*
 * Holds the XPanelGetInfoAck data: a result, a driver, a price list and a surcharge list, each
 * with a default. It also supplies the result and list serializers that XPanelGetInfoAckSerializer
 * reads from childSerializers. The public constructor is for ordinary code; the internal one
 * rebuilds a decoded value from the serializer's bit mask.
 */
package app.model.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import ralteria.commonModels.XDriver
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XSurcharge
import ralteria.commonModels.XSurchargeSerializer

@Serializable(with = XPanelGetInfoAckSerializer::class)
class XPanelGetInfoAck : BaseRecord, XPanelResponse {
    val result: XPanelResult
    val driver: XDriver
    val priceList: XPriceList
    val surcharges: List<XSurcharge>

    constructor(
        result: XPanelResult = XPanelResult.Ok,
        driver: XDriver = XDriver(),
        priceList: XPriceList = XPriceList(),
        surcharges: List<XSurcharge> = emptyList()
    ) : super() {
        this.result = result
        this.driver = driver
        this.priceList = priceList
        this.surcharges = surcharges
    }

    // Used by the serializer: elements whose bit is not set in seen keep their defaults
    internal constructor(
        seen: Int,
        _idMessage: Int,
        result: XPanelResult?,
        driver: XDriver?,
        priceList: XPriceList?,
        surcharges: List<XSurcharge>?
    ) : super(seen, _idMessage) {
        // Bit 2 stands for element 1. With seen = 0x11, only _idMessage and surcharges were
        // decoded, so result, driver and priceList fall back to their defaults.
        this.result = if ((seen and 2) == 0) XPanelResult.Ok else result!!
        this.driver = if ((seen and 4) == 0) XDriver() else driver!!
        this.priceList = if ((seen and 8) == 0) XPriceList() else priceList!!
        this.surcharges = if ((seen and 0x10) == 0) emptyList() else surcharges!!
    }

    companion object {
        /**
         * Indexed like the descriptor. Slots 0, 2 and 3 stay null because the serializer names
         * Int, XDriverSerializer and XPriceListSerializer directly.
         */
        @JvmField
        val childSerializers = arrayOf<KSerializer<*>?>(
            null, XPanelResult.serializer(), null, null, ListSerializer(XSurchargeSerializer)
        )
    }
}
