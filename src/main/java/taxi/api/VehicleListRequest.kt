/*
 * Carries the parameters of a vehicle-list request on top of BaseRequest. The direct constructor
 * fixes maxResultCount at 10. The mask-based constructor throws through throwMissingFieldException
 * when any required element is absent from seen1. In that constructor, the optional addVehicleId
 * and city fall back to "" when their bits are unset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package taxi.api

import kotlinx.serialization.internal.throwMissingFieldException

class VehicleListRequest : BaseRequest {

    val taksometrUid: String
    val driver: String
    val addVehicleId: String
    val search: String
    val city: String
    val maxResultCount: Int

    constructor(taksometrUid: String,
                driver: String,
                addVehicleId: String,
                search: String,
                city: String) : super() {
        this.taksometrUid = taksometrUid
        this.driver = driver
        this.addVehicleId = addVehicleId
        this.search = search
        this.city = city
        // The direct constructor takes no count, so every request built this way asks for 10.
        this.maxResultCount = 10
    }

    // Used by the serializer; required fields must be present in seen1, optional ones fall back to ""
    @Suppress("UNUSED_PARAMETER")
    constructor(
            seen1: Int, account: String, session: String, tag: String, crc: String,
            taksometrUid: String, driver: String, addVehicleId: String, search: String, city: String, maxResultCount: Int)
            : super(seen1, account, session, tag, crc) {
        // 0x2b8 = 0x8 + 0x10 + 0x20 + 0x80 + 0x200, the bits of indices 3, 4, 5, 7 and 9 (crc,
        // taksometr_uid, kierowca, szukaj and wynik_max_liczba). For example, seen1 = 0x238 lacks
        // 0x80 and throws.
        if (seen1 and 0x2b8 != 0x2b8)
            throwMissingFieldException(seen1, 0x2b8, VehicleListRequestSerializer.descriptor)
        this.taksometrUid = taksometrUid
        this.driver = driver
        // Bit 0x40 is index 6 (dodaj_id_woz) and bit 0x100 is index 8 (miasto), the two optional
        // elements of this class.
        this.addVehicleId = if (seen1 and 0x40 == 0) "" else addVehicleId
        this.search = search
        this.city = if (seen1 and 0x100 == 0) "" else city
        this.maxResultCount = maxResultCount
    }
}
