/*
 * Carries a taxometer id, driver, token and BLIK code as a BaseRequest. The secondary constructor
 * also fills the inherited header from account, session, tag and crc.
 */
package taxi.api

import kotlinx.serialization.Serializable

@Serializable
class BlikPaymentRequest2(
    val taksometr_uid: String,
    val kierowca: String,
    val token: String,
    val kod_blik: String,
) : BaseRequest() {
    // Used by TaksometrKodPlatnosciBlikSerializer: the header, then the fields
    constructor(konto: String, sesja: String, tag: String, crc: String, taksometr_uid: String, kierowca: String, token: String, kod_blik: String) :
        this(taksometr_uid, kierowca, token, kod_blik) { header(konto, sesja, tag, crc) }
}
