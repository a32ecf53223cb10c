package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Request body for a taximeter session; taxometerId, driver, fare1, fare2, isDriving and flowMeterMode
 * have no default and must be present when decoding.
 */
@Serializable
class TaxometerSession(
    val taxometerId: String,
    val driver: String,
    val fare1: Double,
    val distance1: Int = 0,
    val duration1: Int = 0,
    val fare2: Double,
    val distance2: Int = 0,
    val duration2: Int = 0,
    val addresses: List<TaxiAddress> = emptyList(),
    val isDriving: Boolean,
    val flowMeterMode: Boolean,
    val vehicleNumber: String = "",
) : BaseRequest() {
    // Used by TaksometrWycenaInfoSerializer: seen1 has one bit per decoded element
    constructor(
        seen1: Int, konto: String, sesja: String, tag: String, crc: String, taxometerId: String, driver: String,
        fare1: Double, distance1: Int, duration1: Int, fare2: Double, distance2: Int, duration2: Int,
        addresses: List<TaxiAddress>?, isDriving: Boolean, flowMeterMode: Boolean, vehicleNumber: String
    ) : this(
        taxometerId, driver, fare1, distance1, duration1, fare2, distance2, duration2, addresses ?: emptyList(),
        isDriving, flowMeterMode, vehicleNumber
    ) {
        // crc, taksometr_uid, kierowca, cena_1, cena_2, xpanel_pracuje and tryb_xdrogomierz are required
        if (seen1 and 0x6278 != 0x6278) throwMissingFieldException(seen1, 0x6278, TaksometrWycenaInfoSerializer.descriptor)
        header(konto, sesja, tag, crc)
    }

    companion object {
        // Only the address list needs its own serializer
        val serializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(13).also {
            it[12] = ListSerializer(TaxiAddressSerializer)
        }
    }
}
