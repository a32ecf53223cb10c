/*
 * Maps XTaxiWycenaKursuDla to a five-element structure of one string and four integers, with every
 * element optional. Decoding starts from an empty string and zeros, overwrites the values whose
 * keys appear and marks each one with a bit of seen1. It then passes the mask and the values, in
 * descriptor order, to the class's mask constructor. Encoding writes an element only when it
 * differs from its default or the format encodes defaults, so an all-default value becomes an
 * empty structure.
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
object XTaxiWycenaKursuDlaSerializer : GeneratedSerializer<XTaxiWycenaKursuDla> {
    /**
     * All five optional flags are true, so no key is required on input.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("pl.example.ralteria.api.XTaxiWycenaKursuDla", this, 5).apply {
        addElement("doplaty", true)
        addElement("platnosc", true)
        addElement("trasa_typ", true)
        addElement("czy_trasa_geo", true)
        addElement("czy_info_dla_punktow", true)
    }

    /**
     * Slot order follows the descriptor indices: the string doplaty first, then the four Int
     * elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): XTaxiWycenaKursuDla = decoder.decodeStructure(descriptor) {
        // Bits run from 0x1 for doplaty to 0x10 for czy_info_dla_punktow.
        var seen1 = 0
        var doplaty = ""
        var platnosc = 0
        var trasaTyp = 0
        var czyTrasaGeo = 0
        var czyInfoDlaPunktow = 0

        var index: Int
        while (decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE
        ) when (index) {
            0 -> {
                doplaty = decodeStringElement(descriptor, 0)

                seen1 = seen1 or 0x00000001
            }

            1 -> {
                platnosc = decodeIntElement(descriptor, 1)

                seen1 = seen1 or 0x00000002
            }

            2 -> {
                trasaTyp = decodeIntElement(descriptor, 2)

                seen1 = seen1 or 0x00000004
            }

            3 -> {
                czyTrasaGeo = decodeIntElement(descriptor, 3)

                seen1 = seen1 or 0x00000008
            }

            4 -> {
                czyInfoDlaPunktow = decodeIntElement(descriptor, 4)

                seen1 = seen1 or 0x00000010
            }

            else -> throw UnknownFieldException(index)
        }
        // The four Int arguments share one type, so their order here is the only thing tying each
        // one to its element.
        XTaxiWycenaKursuDla(
            seen1,
            doplaty,
            platnosc,
            trasaTyp,
            czyTrasaGeo,
            czyInfoDlaPunktow,
        )
    }

    /**
     * Properties map to serial names as follows: surcharges to doplaty, paymentType to platnosc,
     * routeType to trasa_typ, geoRoute to czy_trasa_geo and pointInfo to czy_info_dla_punktow.
     * Example: when defaults are skipped, paymentType = 2 with the rest at default writes only
     * platnosc: 2.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: XTaxiWycenaKursuDla) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.surcharges != "") {
            encodeStringElement(descriptor, 0, value.surcharges)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.paymentType != 0) {
            encodeIntElement(descriptor, 1, value.paymentType)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.routeType != 0) {
            encodeIntElement(descriptor, 2, value.routeType)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.geoRoute != 0) {
            encodeIntElement(descriptor, 3, value.geoRoute)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.pointInfo != 0) {
            encodeIntElement(descriptor, 4, value.pointInfo)
        }
    }
}
