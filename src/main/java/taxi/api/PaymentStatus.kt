/*
 * Carries taksometrUid and kierowca together with BaseRequest's konto, sesja, tag and crc. Its
 * serial form is set by PaymentStatusSerializer, whose decoding goes through the seen1
 * constructor, while the two-argument constructor builds an instance in code.
 */
@file:OptIn(InternalSerializationApi::class)

package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentStatusSerializer::class)
class PaymentStatus : BaseRequest {
    @Required
    val taksometrUid: String
    @Required
    val kierowca: String

    // Used by PaymentStatusSerializer: seen1 flags the elements found in the input
    constructor(
        seen1: Int,
        konto: String?,
        sesja: String?,
        tag: String?,
        crc: String?,
        taksometrUid: String?,
        kierowca: String?
    ) : super(
        seen1.also {
            // 0x38 (56) covers bits 3, 4 and 5, the required crc, taksometr_uid and kierowca. If
            // any of them is missing, the exception is raised before BaseRequest is built and
            // before the !! below.
            if (56 != (it and 0x38)) throwMissingFieldException(it, 56, PaymentStatusSerializer.descriptor)
        },
        konto, sesja, tag, crc
    ) {
        this.taksometrUid = taksometrUid!!
        this.kierowca = kierowca!!
    }

    constructor(taksometrUid: String, kierowca: String) : super() {
        this.taksometrUid = taksometrUid
        this.kierowca = kierowca
    }

    companion object
}
