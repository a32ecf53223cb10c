/*
 * Describes a price-list request: list name, company and issuer ids, driver uid, position, device
 * info and a fixed-price flag, with protocol version 2 and a fixed app version filled in by the
 * public constructor. On decoding, `MileagePriceListRequestSerializer` uses the mask constructor,
 * which checks required fields and then sets the inherited header.
 */
package taxi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The primary constructor is private, so callers must use the shorter one and cannot pick the
 * protocol or app version.
 */
@Serializable
class PriceListRequest private constructor(
    val protocolVersion: Int,
    @SerialName("nazwa_cennika")
    val nazwaCennika: String,
    @SerialName("id_firma")
    val idFirma: String,
    @SerialName("xfirma_id_wydawca")
    val xfirmaIdWydawca: String,
    @SerialName("uid_kierowca")
    val uidKierowca: String,
    val appVersion: String,
    val latitude: Double,
    val longitude: Double,
    @SerialName("device_info")
    val deviceInfo: String,
    val cenaFixSet: Boolean
) : BaseRequest() {
    // Protocol and app version are fixed but stay required fields at their place in the serialized order
    constructor(
        nazwaCennika: String,
        idFirma: String,
        xfirmaIdWydawca: String,
        uidKierowca: String,
        latitude: Double,
        longitude: Double,
        deviceInfo: String,
        cenaFixSet: Boolean
    ) : this(
        2,
        nazwaCennika,
        idFirma,
        xfirmaIdWydawca,
        uidKierowca,
        "TAX;Android;opst;2025.2",
        latitude,
        longitude,
        deviceInfo,
        cenaFixSet
    )

    // Used by MileagePriceListRequestSerializer: seen1 has one bit per decoded element, all but the
    // header's konto, sesja and tag are required
    constructor(
        seen1: Int, konto: String, sesja: String, tag: String, crc: String, protocolVersion: Int, nazwaCennika: String,
        idFirma: String, xfirmaIdWydawca: String, uidKierowca: String, appVersion: String, latitude: Double,
        longitude: Double, deviceInfo: String, cenaFixSet: Boolean
    ) : this(protocolVersion, nazwaCennika, idFirma, xfirmaIdWydawca, uidKierowca, appVersion, latitude, longitude, deviceInfo, cenaFixSet) {
        // Bits 0–2 are konto, sesja and tag; 0x3ff8 covers bits 3–13, which are crc through
        // cenaFixSet. Example: seen1 0x1ff8 lacks bit 13, cenaFixSet, and throws.
        if (seen1 and 0x3ff8 != 0x3ff8) throwMissingFieldException(seen1, 0x3ff8, MileagePriceListRequestSerializer.descriptor)
        // The header is applied only after every required field has been found.
        header(konto, sesja, tag, crc)
    }
}
