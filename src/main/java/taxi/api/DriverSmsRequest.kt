/*
 * Serializable request with four strings (taksometr_uid, kierowca, klient_telefon, tekst) on top
 * of BaseRequest; the eight-argument constructor also passes its first four values to header.
 */
package taxi.api

import kotlinx.serialization.Serializable

@Serializable
internal class DriverSmsRequest(
    val taksometr_uid: String,
    val kierowca: String,
    val klient_telefon: String,
    val tekst: String
) : BaseRequest() {
    // Used by SendSmsRequestSerializer: the header, then the fields
    constructor(konto: String, sesja: String, tag: String, crc: String, taksometr_uid: String, kierowca: String, klient_telefon: String, tekst: String) :
        this(taksometr_uid, kierowca, klient_telefon, tekst) { header(konto, sesja, tag, crc) }
}
