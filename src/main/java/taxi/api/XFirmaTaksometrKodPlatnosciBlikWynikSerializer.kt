/*
 * Maps TaxiStop to a four-string structure with id, sesja, wynik and wynik_txt, all optional.
 * Decoding defaults each string to empty, sets one seen1 bit per key found and hands the strings
 * and the mask to TaxiStop's mask constructor. Encoding lets BaseAccountRequest.writeSelf write
 * first, then writes elements 2 and 3 from stopName and stopCode when they are non-empty or the
 * format encodes defaults.
 */
package taxi.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object XFirmaTaksometrKodPlatnosciBlikWynikSerializer : GeneratedSerializer<TaxiStop> {
    /**
     * Element indices fix the seen1 bits below: id 0x1, sesja 0x2, wynik 0x4 and wynik_txt 0x8.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.example.ralteria.api.XFirmaTaksometrKodPlatnosciBlikWynik", this, 4).apply {
        addElement("id", true)
        addElement("sesja", true)
        addElement("wynik", true)
        addElement("wynik_txt", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): TaxiStop = decoder.decodeStructure(descriptor) {
        var seen1 = 0
        // Defaults are empty strings, so a missing key and an explicit empty value give the same
        // field. Only seen1 tells them apart.
        var id = ""
        var sesja = ""
        var wynik = ""
        var wynikTxt = ""

        var index: Int
        while (decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE
        ) when (index) {
            0 -> {
                id = decodeStringElement(descriptor, 0)

                seen1 = seen1 or 0x00000001
            }

            1 -> {
                sesja = decodeStringElement(descriptor, 1)

                seen1 = seen1 or 0x00000002
            }

            2 -> {
                wynik = decodeStringElement(descriptor, 2)

                seen1 = seen1 or 0x00000004
            }

            3 -> {
                wynikTxt = decodeStringElement(descriptor, 3)

                seen1 = seen1 or 0x00000008
            }

            else -> throw UnknownFieldException(index)
        }
        // Example: {"wynik":"1"} yields seen1 = 0x4, with id, sesja and wynik_txt left empty.
        TaxiStop(seen1, id, sesja, wynik, wynikTxt)
    }

    override fun serialize(encoder: Encoder, value: TaxiStop) = encoder.encodeStructure(descriptor) {
        // This method writes nothing itself for indices 0 and 1. Whatever appears there comes from
        // BaseAccountRequest.writeSelf.
        BaseAccountRequest.writeSelf(value, this, descriptor)

        // stopName is written under the serial name wynik and stopCode under wynik_txt. Each is
        // dropped when empty unless defaults are encoded.
        if (shouldEncodeElementDefault(descriptor, 2) || value.stopName != "") {
            encodeStringElement(descriptor, 2, value.stopName)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.stopCode != "") {
            encodeStringElement(descriptor, 3, value.stopCode)
        }

    }
}
