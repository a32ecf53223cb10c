/*
 * Converts PriceListRequest objects to and from a 14-element structure named "drogomierz_cennik"
 * through the kotlinx.serialization encoder and decoder API. The descriptor fixes each element's
 * name, index and optional flag, and childSerializers gives the value type for each index.
 * deserialize reads elements in whatever order the input supplies and records each index it sees
 * as a bit in a mask. It then hands the mask and the collected values to a PriceListRequest
 * constructor. serialize leaves the leading shared elements to BaseRequest.writeSelf and writes
 * index 4 onward itself, so indices must stay aligned across the descriptor, childSerializers,
 * deserialize and serialize.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MileagePriceListRequestSerializer : GeneratedSerializer<PriceListRequest> {
    /**
     * The second argument of addElement is the optional flag. Only konto, sesja and tag (indices 0
     * to 2) are optional, and the other eleven are required. Each element's position here is the
     * index used by every decode and encode call below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("drogomierz_cennik", this, 14).apply {
        addElement("konto", true)
        addElement("sesja", true)
        addElement("tag", true)
        addElement("crc", false)
        addElement("prot_version", false)
        addElement("nazwa_cennika", false)
        addElement("id_firma", false)
        addElement("xfirma_id_wydawca", false)
        addElement("uid_kierowca", false)
        addElement("kanal_przyjecia", false)
        addElement("gpse", false)
        addElement("gpsn", false)
        addElement("device_info", false)
        addElement("pobierz_obszary", false)
    }

    /**
     * Entries line up with descriptor indices: index 4 is Int, indices 10 and 11 are Double, index
     * 13 is Boolean, and every other index is String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            DoubleSerializer,
            DoubleSerializer,
            StringSerializer,
            BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): PriceListRequest {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set when element n is read. For example, if only konto (0) and crc (3) arrive,
        // the mask is 0x1 or 0x8 = 0x9. The highest of the 14 bits is 0x2000, which fits in an
        // Int.
        var bitMask0 = 0
        // String locals stay null when their element is absent, and primitive locals keep 0, 0.0
        // or false.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4 = 0
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10 = 0.0
        var local11 = 0.0
        var local12: String? = null
        var local13 = false
        var done = false
        while (!done) {
            // decodeElementIndex returns the index of the next element present in the input, or
            // DECODE_DONE, so input order need not follow the descriptor.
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
                    // Index 4 is the only Int element and must be read with decodeIntElement to
                    // match IntSerializer in childSerializers.
                    local4 = dec.decodeIntElement(descriptor, 4)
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
                10 -> {
                    // Indices 10 and 11 are read as doubles into local10 and local11. serialize
                    // writes latitude and longitude to those same indices.
                    local10 = dec.decodeDoubleElement(descriptor, 10)
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    local11 = dec.decodeDoubleElement(descriptor, 11)
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    local12 = dec.decodeStringElement(descriptor, 12)
                    bitMask0 = bitMask0 or 0x1000
                }
                13 -> {
                    local13 = dec.decodeBooleanElement(descriptor, 13)
                    bitMask0 = bitMask0 or 0x2000
                }
                // Input ends the loop here, and any index outside 0 to 13 throws
                // UnknownFieldException.
                DECODE_DONE -> done = true
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure must follow the loop so the decoder can close the structure it opened.
        dec.endStructure(descriptor)
        // Absent strings are passed as "" and absent primitives as their initial values. The mask
        // is what tells the PriceListRequest constructor which arguments were actually read.
        return PriceListRequest(bitMask0, local0 ?: "", local1 ?: "", local2 ?: "", local3 ?: "", local4, local5 ?: "", local6 ?: "", local7 ?: "", local8 ?: "", local9 ?: "", local10, local11, local12 ?: "", local13)
    }

    override fun serialize(encoder: Encoder, obj: PriceListRequest) {
        val output = encoder.beginStructure(descriptor)
        // Elements before index 4 are written by BaseRequest.writeSelf, and this method continues
        // from index 4.
        BaseRequest.writeSelf(obj, output, descriptor)
        // Every element from index 4 to 13 is written unconditionally, with no
        // shouldEncodeElementDefault check, and all of them are required in the descriptor.
        output.encodeIntElement(descriptor, 4, obj.protocolVersion)
        output.encodeStringElement(descriptor, 5, obj.nazwaCennika)
        output.encodeStringElement(descriptor, 6, obj.idFirma)
        output.encodeStringElement(descriptor, 7, obj.xfirmaIdWydawca)
        output.encodeStringElement(descriptor, 8, obj.uidKierowca)
        // Index 9, named kanal_przyjecia in the descriptor, is filled from obj.appVersion.
        output.encodeStringElement(descriptor, 9, obj.appVersion)
        output.encodeDoubleElement(descriptor, 10, obj.latitude)
        output.encodeDoubleElement(descriptor, 11, obj.longitude)
        output.encodeStringElement(descriptor, 12, obj.deviceInfo)
        // Index 13 is the single Boolean element and takes obj.cenaFixSet.
        output.encodeBooleanElement(descriptor, 13, obj.cenaFixSet)
        output.endStructure(descriptor)
    }
}
