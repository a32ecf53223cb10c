/*
 * Converts ClientTransactionRequest objects to and from a ten-element, all-string structure named
 * "taksometr_wyslij_dokument". deserialize collects elements in input order and builds a bit mask
 * of the indices seen. It then passes the mask with the values to a ClientTransactionRequest
 * constructor. serialize delegates the leading shared elements to BaseRequest.writeSelf and writes
 * indices 4 to 7 unconditionally. The phone and email elements at indices 8 and 9 are left out
 * when empty, unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SendDocumentRequestSerializer : GeneratedSerializer<ClientTransactionRequest> {
    /**
     * Indices 0, 1, 2, 8 and 9 are marked optional, and indices 3 to 7 are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("taksometr_wyslij_dokument", this, 10).apply {
        addElement("konto", true)
        addElement("sesja", true)
        addElement("tag", true)
        addElement("crc", false)
        addElement("id_klient_tran", false)
        addElement("taksometr_uid", false)
        addElement("kierowca", false)
        addElement("id_tran", false)
        addElement("klient_telefon", true)
        addElement("klient_email", true)
    }

    /**
     * All ten elements use StringSerializer, so every index is read with decodeStringElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
    )

    override fun deserialize(decoder: Decoder): ClientTransactionRequest {
        val dec = decoder.beginStructure(descriptor)
        // Each index n read sets bit n. For example, input holding only indices 4 to 7 gives 0x10
        // or 0x20 or 0x40 or 0x80 = 0xF0.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var done = false
        while (!done) {
            // Elements may arrive in any order, and a repeated index overwrites the earlier value
            // while leaving the bit set.
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                0 -> {
                    local0 = dec.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = dec.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = dec.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    local4 = dec.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    local5 = dec.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    local6 = dec.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    local7 = dec.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    local8 = dec.decodeStringElement(descriptor, 8)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    local9 = dec.decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x200
                }
                // DECODE_DONE stops the loop, and any index above 9 raises UnknownFieldException.
                DECODE_DONE -> done = true
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Absent elements reach the constructor as "", and the mask is what distinguishes them
        // from an empty string that was actually read.
        return ClientTransactionRequest(bitMask0, local0 ?: "", local1 ?: "", local2 ?: "", local3 ?: "", local4 ?: "", local5 ?: "", local6 ?: "", local7 ?: "", local8 ?: "", local9 ?: "")
    }

    override fun serialize(encoder: Encoder, obj: ClientTransactionRequest) {
        val output = encoder.beginStructure(descriptor)
        // BaseRequest.writeSelf handles the elements before index 4, and this method writes from
        // index 4 on.
        BaseRequest.writeSelf(obj, output, descriptor)
        output.encodeStringElement(descriptor, 4, obj.idClientTran)
        output.encodeStringElement(descriptor, 5, obj.taksometrUid)
        output.encodeStringElement(descriptor, 6, obj.kierowca)
        // Indices 4 to 7 are required in the descriptor and are always written, even when empty.
        output.encodeStringElement(descriptor, 7, obj.idTran)
        // Optional fields are written only when defaults are encoded or the value differs from the default
        if ((output.shouldEncodeElementDefault(descriptor, 8)) || (obj.clientPhone != ""))
            output.encodeStringElement(descriptor, 8, obj.clientPhone)
        // An empty email is omitted from the output. When that output is read back, index 9 never
        // appears, bit 0x200 stays unset and local9 reaches the constructor as "".
        if ((output.shouldEncodeElementDefault(descriptor, 9)) || (obj.clientEmail != ""))
            output.encodeStringElement(descriptor, 9, obj.clientEmail)
        output.endStructure(descriptor)
    }
}
