/*
 * Carries the client-transaction, taximeter, driver and transaction ids, plus an optional phone
 * and email, as a `BaseRequest` subclass. On decoding, `SendDocumentRequestSerializer` calls the
 * secondary constructor, which checks the required-field mask before filling the base header.
 */
package taxi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Phone and email default to "", so callers may omit them. Example: a seen1 of 0x78 lacks bit 7
 * (id_tran) and throws.
 */
@Serializable
class ClientTransactionRequest(
    @SerialName("id_klient_tran")
    val idClientTran: String,
    @SerialName("taksometr_uid")
    val taksometrUid: String,
    val kierowca: String,
    @SerialName("id_tran")
    val idTran: String,
    @SerialName("klient_telefon")
    val clientPhone: String = "",
    @SerialName("klient_email")
    val clientEmail: String = ""
) : BaseRequest() {
    // Used by SendDocumentRequestSerializer: seen1 has one bit per decoded element
    constructor(
        seen1: Int, konto: String, sesja: String, tag: String, crc: String, idClientTran: String, taksometrUid: String,
        kierowca: String, idTran: String, clientPhone: String, clientEmail: String
    ) : this(idClientTran, taksometrUid, kierowca, idTran, clientPhone, clientEmail) {
        // crc, id_klient_tran, taksometr_uid, kierowca and id_tran are required
        if (seen1 and 0xf8 != 0xf8) throwMissingFieldException(seen1, 0xf8, SendDocumentRequestSerializer.descriptor)
        // The header fields are set only after the mask check has passed.
        header(konto, sesja, tag, crc)
    }
}
