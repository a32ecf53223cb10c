/*
 * Carries taksometr_uid, kierowca and token on top of BaseRequest; the long constructor sets those
 * three through the primary constructor first, then passes konto, sesja, tag and crc to header.
 */
package taxi.api

import kotlinx.serialization.Serializable

@Serializable
class LoginRequest2(
    val taksometr_uid: String,
    val kierowca: String,
    val token: String,
): BaseRequest() {
    // Used by BlikPaymentStatusSerializer: the header, then the fields
    constructor(konto: String, sesja: String, tag: String, crc: String, taksometr_uid: String, kierowca: String, token: String) :
        this(taksometr_uid, kierowca, token) { header(konto, sesja, tag, crc) }
}
