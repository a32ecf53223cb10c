/*
 * Converts VehicleListRequest objects to and from a ten-element structure named
 * "taksometr_lista_wozow": nine strings followed by an Int. deserialize gathers elements in input
 * order into locals and a bit mask, then calls the mask-based VehicleListRequest constructor,
 * which rejects input lacking a required element. serialize delegates the leading shared elements
 * to BaseRequest.writeSelf and then writes indices 4 to 9. The optional addVehicleId and city are
 * skipped when empty, unless the encoder asks for defaults.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object VehicleListRequestSerializer : GeneratedSerializer<VehicleListRequest> {
    /**
     * Indices 0, 1, 2, 6 and 8 are optional. The required indices 3, 4, 5, 7 and 9 are exactly the
     * bits in the 0x2b8 mask checked by the VehicleListRequest constructor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("taksometr_lista_wozow", this, 10).apply {
        addElement("konto", true)
        addElement("sesja", true)
        addElement("tag", true)
        addElement("crc", false)
        addElement("taksometr_uid", false)
        addElement("kierowca", false)
        addElement("dodaj_id_woz", true)
        addElement("szukaj", false)
        addElement("miasto", true)
        addElement("wynik_max_liczba", false)
    }

    /**
     * Index 9 is the only Int element, and the other nine are strings.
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
            IntSerializer
    )

    override fun deserialize(decoder: Decoder): VehicleListRequest {
        val dec = decoder.beginStructure(descriptor)
        // Bit n marks that index n was read, and the constructor compares this mask against 0x2b8.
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
        // local9 stays 0 when wynik_max_liczba is absent, but its bit 0x200 is then also missing,
        // so the constructor throws rather than keep 0.
        var local9 = 0
        var done = false
        while (!done) {
            // The input order of elements is free, and each index is dispatched by number.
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
                    // Index 9 must be read as an Int to match IntSerializer in childSerializers.
                    local9 = dec.decodeIntElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x200
                }
                // Any index outside 0 to 9 raises UnknownFieldException.
                DECODE_DONE -> done = true
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Absent strings are passed as "". The constructor then uses the mask to throw for missing
        // required elements or to keep "" for the optional ones.
        return VehicleListRequest(bitMask0, local0 ?: "", local1 ?: "", local2 ?: "", local3 ?: "", local4 ?: "", local5 ?: "", local6 ?: "", local7 ?: "", local8 ?: "", local9)
    }

    override fun serialize(encoder: Encoder, obj: VehicleListRequest) {
        val output = encoder.beginStructure(descriptor)
        // BaseRequest.writeSelf covers the elements before index 4.
        BaseRequest.writeSelf(obj, output, descriptor)
        output.encodeStringElement(descriptor, 4, obj.taksometrUid)
        output.encodeStringElement(descriptor, 5, obj.driver)
        // Optional fields are written only when defaults are encoded or the value differs from the default
        if ((output.shouldEncodeElementDefault(descriptor, 6)) || (obj.addVehicleId != ""))
            output.encodeStringElement(descriptor, 6, obj.addVehicleId)
        // search is required and is written even when empty, unlike addVehicleId and city.
        output.encodeStringElement(descriptor, 7, obj.search)
        // An empty city is omitted. When read back, bit 0x100 stays unset and the constructor
        // restores "".
        if ((output.shouldEncodeElementDefault(descriptor, 8)) || (obj.city != ""))
            output.encodeStringElement(descriptor, 8, obj.city)
        // maxResultCount is always written, and a request from the direct constructor carries 10
        // here.
        output.encodeIntElement(descriptor, 9, obj.maxResultCount)
        output.endStructure(descriptor)
    }
}
