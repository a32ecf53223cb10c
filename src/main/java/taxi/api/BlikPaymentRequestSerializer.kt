/*
 * Converts BlikPaymentRequest to and from the ten-element "taksometr_nowa_platnosc_blik"
 * structure. On decode, each element that arrives sets its own bit in a presence mask. The mask is
 * handed to BlikPaymentRequest's mask-checking constructor, which rejects input missing crc or any
 * of elements 4 to 8 and fills an absent klient_email with "". On encode, the shared BaseRequest
 * writer runs first. After it, elements 4 to 9 are written here, and klient_email is left out when
 * it is empty.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BlikPaymentRequestSerializer : GeneratedSerializer<BlikPaymentRequest> {

    /**
     * Element indices here are the indices used by the decoder's when branches, by the presence
     * bits (bit n = 1 shl n) and by the encode calls, so all four must stay in step.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("taksometr_nowa_platnosc_blik", this, 10).apply {
            addElement("konto",         isOptional = true)
            addElement("sesja",         isOptional = true)
            addElement("tag",           isOptional = true)
            addElement("crc",           isOptional = false)
            addElement("id_klient_tran", isOptional = false)
            addElement("taksometr_uid", isOptional = false)
            addElement("kierowca",      isOptional = false)
            addElement("kwota",         isOptional = false)
            addElement("opis",          isOptional = false)
            addElement("klient_email",  isOptional = true)
        }

    /**
     * The order matches the descriptor: index 7 (kwota) is the only Double, and every other
     * element is a String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), String.serializer(),
        String.serializer(), String.serializer(), String.serializer(), Double.serializer(),
        String.serializer(), String.serializer(),
    )

    override fun deserialize(decoder: Decoder): BlikPaymentRequest {
        val input = decoder.beginStructure(descriptor)
        // one bit per element that was present in the input
        var seen = 0
        // Absent elements keep these placeholders. The constructor only accepts them for optional
        // elements, because its mask check fails when a required bit is missing.
        var account = ""; var session = ""; var tag = ""; var crc = ""
        var idKlientTran = ""; var taksometrUid = ""
        var driver = ""; var amount = 0.0; var description = ""; var clientEmail = ""
        loop@ while (true) {
            // Elements may arrive in any order and are matched by index. An index outside 0..9
            // raises UnknownFieldException instead of being skipped.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { account        = input.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { session        = input.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { tag            = input.decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { crc            = input.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { idKlientTran   = input.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                5 -> { taksometrUid   = input.decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                6 -> { driver         = input.decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                7 -> { amount         = input.decodeDoubleElement(descriptor, 7); seen = seen or 0x80 }
                8 -> { description    = input.decodeStringElement(descriptor, 8); seen = seen or 0x100 }
                9 -> { clientEmail    = input.decodeStringElement(descriptor, 9); seen = seen or 0x200 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Example: input with every element except opis gives seen = 0x2FF. Masking with 0x1F8
        // gives 0xF8 (248), which is not 504, so the constructor throws a missing-field exception
        // for the descriptor.
        return BlikPaymentRequest(
            seen, account, session, tag, crc, idKlientTran, taksometrUid, driver, amount, description, clientEmail
        )
    }

    override fun serialize(encoder: Encoder, value: BlikPaymentRequest) {
        val output = encoder.beginStructure(descriptor)
        // The base writer is called before elements 4 onward, so its output precedes them in the
        // encoded structure.
        BaseRequest.writeSelf(value, output, descriptor)
        output.encodeStringElement(descriptor, 4, value.idKlientTran)
        output.encodeStringElement(descriptor, 5, value.taksometrUid)
        output.encodeStringElement(descriptor, 6, value.driver)
        output.encodeDoubleElement(descriptor, 7, value.amount)
        output.encodeStringElement(descriptor, 8, value.description)
        // With an encoder that does not encode defaults, an empty clientEmail produces no
        // klient_email key. On decode, that absence is read back as "".
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.clientEmail != "")
            output.encodeStringElement(descriptor, 9, value.clientEmail)
        output.endStructure(descriptor)
    }
}
