/*
 * Maps TaksometrWycenaInfo to a sixteen-element structure: four header strings, taxometer id and
 * driver, two groups of price, length and time, an address list, two flags and a vehicle string.
 * Decoding starts every local at its default, overwrites those whose keys appear and records each
 * one as a bit of seen1, then passes the mask and the values to the class's mask constructor.
 * Encoding lets BaseRequest.writeSelf write first and then writes indices 4 to 15 from the value's
 * properties. Optional elements still at their default are left out.
 */
package taxi.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object TaksometrWycenaInfoSerializer : GeneratedSerializer<TaksometrWycenaInfo> {
    /**
     * The boolean is the optional flag. crc, taksometr_uid, kierowca, both prices and both flags
     * are required, and the rest may be absent. Each element's position here fixes the bit and
     * branch used for its field.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("taksometr_wycena_info", this, 16).apply {
        addElement("konto", true)
        addElement("sesja", true)
        addElement("tag", true)
        addElement("crc", false)
        addElement("taksometr_uid", false)
        addElement("kierowca", false)
        addElement("cena_1", false)
        addElement("dlugosc_1", true)
        addElement("czas_1", true)
        addElement("cena_2", false)
        addElement("dlugosc_2", true)
        addElement("czas_2", true)
        addElement("adresy", true)
        addElement("xpanel_pracuje", false)
        addElement("tryb_xdrogomierz", false)
        addElement("id_woz", true)
    }

    /**
     * The order must match the descriptor indices. Slot 12 is borrowed from
     * TaksometrWycenaInfo.serializers, and the !! needs that entry to be non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Double.serializer(),
        Int.serializer(),
        Int.serializer(),
        Double.serializer(),
        Int.serializer(),
        Int.serializer(),
        TaksometrWycenaInfo.serializers[12]!!,
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): TaksometrWycenaInfo = decoder.decodeStructure(descriptor) {
        // Bit n of seen1 stands for element n, so index 12 sets 0x1000 and index 15 sets 0x8000.
        // All sixteen bits fit in the low 16 bits.
        var seen1 = 0
        var konto = ""
        var sesja = ""
        var tag = ""
        var crc = ""
        var takskometrUid = ""
        var kierowca = ""
        var cena_1 = 0.0
        var dlugosc_1 = 0
        var czas_1 = 0
        var cena_2 = 0.0
        var dlugosc_2 = 0
        var czas_2 = 0
        // Unlike the other locals, adresy stays null when absent, so the constructor gets null
        // rather than an empty list.
        var adresy: List<String_xkeymap>? = null
        var xpanel_pracuje = false
        var tryb_xdrogomierz = false
        var wozId = ""

        var index: Int
        while (decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE
        ) when (index) {
            0 -> {
                konto = decodeStringElement(descriptor, 0)

                seen1 = seen1 or 0x00000001
            }

            1 -> {
                sesja = decodeStringElement(descriptor, 1)

                seen1 = seen1 or 0x00000002
            }

            2 -> {
                tag = decodeStringElement(descriptor, 2)

                seen1 = seen1 or 0x00000004
            }

            3 -> {
                crc = decodeStringElement(descriptor, 3)

                seen1 = seen1 or 0x00000008
            }

            4 -> {
                takskometrUid = decodeStringElement(descriptor, 4)

                seen1 = seen1 or 0x00000010
            }

            5 -> {
                kierowca = decodeStringElement(descriptor, 5)

                seen1 = seen1 or 0x00000020
            }

            6 -> {
                cena_1 = decodeDoubleElement(descriptor, 6)

                seen1 = seen1 or 0x00000040
            }

            7 -> {
                dlugosc_1 = decodeIntElement(descriptor, 7)

                seen1 = seen1 or 0x00000080
            }

            8 -> {
                czas_1 = decodeIntElement(descriptor, 8)

                seen1 = seen1 or 0x00000100
            }

            9 -> {
                cena_2 = decodeDoubleElement(descriptor, 9)

                seen1 = seen1 or 0x00000200
            }

            10 -> {
                dlugosc_2 = decodeIntElement(descriptor, 10)

                seen1 = seen1 or 0x00000400
            }

            11 -> {
                czas_2 = decodeIntElement(descriptor, 11)

                seen1 = seen1 or 0x00000800
            }

            12 -> {
                // The earlier adresy value is passed back as previousValue.
                adresy = decodeSerializableElement(descriptor, 12, TaksometrWycenaInfo.serializers[12]!!, adresy) as List<String_xkeymap>?

                seen1 = seen1 or 0x00001000
            }

            13 -> {
                xpanel_pracuje = decodeBooleanElement(descriptor, 13)

                seen1 = seen1 or 0x00002000
            }

            14 -> {
                tryb_xdrogomierz = decodeBooleanElement(descriptor, 14)

                seen1 = seen1 or 0x00004000
            }

            15 -> {
                wozId = decodeStringElement(descriptor, 15)

                seen1 = seen1 or 0x00008000
            }

            else -> throw UnknownFieldException(index)
        }
        // Values go in descriptor order after the mask. Swapping two arguments of the same type,
        // such as the two Int groups, would still compile and put values in the wrong fields.
        TaksometrWycenaInfo(
            seen1,
            konto,
            sesja,
            tag,
            crc,
            takskometrUid,
            kierowca,
            cena_1,
            dlugosc_1,
            czas_1,
            cena_2,
            dlugosc_2,
            czas_2,
            adresy,
            xpanel_pracuje,
            tryb_xdrogomierz,
            wozId,
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TaksometrWycenaInfo) = encoder.encodeStructure(descriptor) {
        // Everything before index 4 is left to BaseRequest.writeSelf, and this method writes only
        // indices 4 to 15.
        BaseRequest.writeSelf(value, this, descriptor)

        // Property names differ from serial names: taxometerId goes to taksometr_uid, driver to
        // kierowca and fare1 to cena_1.
        encodeStringElement(descriptor, 4, value.taxometerId)
        encodeStringElement(descriptor, 5, value.driver)
        encodeDoubleElement(descriptor, 6, value.fare1)
        // Optional numbers are skipped at their default unless the format encodes defaults. For
        // example, distance1 = 0 writes no dlugosc_1 key, while 1500 is always written.
        if (shouldEncodeElementDefault(descriptor, 7) || value.distance1 != 0) {
            encodeIntElement(descriptor, 7, value.distance1)
        }
        if (shouldEncodeElementDefault(descriptor, 8) || value.duration1 != 0) {
            encodeIntElement(descriptor, 8, value.duration1)
        }
        encodeDoubleElement(descriptor, 9, value.fare2)
        if (shouldEncodeElementDefault(descriptor, 10) || value.distance2 != 0) {
            encodeIntElement(descriptor, 10, value.distance2)
        }
        if (shouldEncodeElementDefault(descriptor, 11) || value.duration2 != 0) {
            encodeIntElement(descriptor, 11, value.duration2)
        }
        // The address list is written through the same shared serializer used on decode, and it is
        // omitted when empty.
        if (shouldEncodeElementDefault(descriptor, 12) || value.addresses != emptyList<String_xkeymap>()) {
            encodeSerializableElement(descriptor, 12, TaksometrWycenaInfo.serializers[12] as KSerializer<List<String_xkeymap>>, value.addresses)
        }
        // Required flags are written whatever their value, so false still appears in the output.
        encodeBooleanElement(descriptor, 13, value.isDriving)
        encodeBooleanElement(descriptor, 14, value.flowMeterMode)
        // An empty vehicleNumber drops the id_woz key.
        if (shouldEncodeElementDefault(descriptor, 15) || value.vehicleNumber != "") {
            encodeStringElement(descriptor, 15, value.vehicleNumber)
        }
    }
}
