/*
 * Serializes BlikPaymentRequest2 by hand as an eight-element structure: konto, sesja, tag and crc,
 * followed by taksometr_uid, kierowca, token and kod_blik. Decoding reads elements in whatever
 * order the format reports, leaves missing ones as empty strings and passes all eight to the
 * constructor in descriptor order. Encoding calls BaseRequest.writeSelf with the same descriptor,
 * then always writes the four remaining strings at indices 4 to 7.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.UnknownFieldException

internal object TaksometrKodPlatnosciBlikSerializer : KSerializer<BlikPaymentRequest2> {

    /**
     * Only konto, sesja and tag are marked optional; inserting an element here shifts every later
     * index that deserialize and serialize rely on.
     */
    override val descriptor = buildClassSerialDescriptor("taksometr_kod_platnosci_blik") {
        element<String>("konto", isOptional = true)
        element<String>("sesja", isOptional = true)
        element<String>("tag", isOptional = true)
        element<String>("crc")
        element<String>("taksometr_uid")
        element<String>("kierowca")
        element<String>("token")
        element<String>("kod_blik")
    }

    override fun deserialize(decoder: Decoder): BlikPaymentRequest2 = decoder.decodeStructure(descriptor) {
        // Every local starts empty, and this code checks none of them afterwards, so an element
        // absent from the input decodes to an empty string rather than an error.
        var konto = ""
        var sesja = ""
        var tag = ""
        var crc = ""
        var taksometrUid = ""
        var kierowca = ""
        var token = ""
        var kodBlik = ""

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> konto = decodeStringElement(descriptor, 0)
                1 -> sesja = decodeStringElement(descriptor, 1)
                2 -> tag = decodeStringElement(descriptor, 2)
                3 -> crc = decodeStringElement(descriptor, 3)
                4 -> taksometrUid = decodeStringElement(descriptor, 4)
                5 -> kierowca = decodeStringElement(descriptor, 5)
                6 -> token = decodeStringElement(descriptor, 6)
                7 -> kodBlik = decodeStringElement(descriptor, 7)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        // Arguments follow descriptor indices 0 to 7.
        BlikPaymentRequest2(konto, sesja, tag, crc, taksometrUid, kierowca, token, kodBlik)
    }

    override fun serialize(encoder: Encoder, value: BlikPaymentRequest2) = encoder.encodeStructure(descriptor) {
        BaseRequest.writeSelf(value, this@encodeStructure, descriptor)

        // These four carry no default check, so each is written even when empty.
        encodeStringElement(descriptor, 4, value.taksometr_uid)
        encodeStringElement(descriptor, 5, value.kierowca)
        encodeStringElement(descriptor, 6, value.token)
        encodeStringElement(descriptor, 7, value.kod_blik)
    }
}
