/*
 * Converts XTaxiWycenaKursuDoplata to and from a structure of three optional elements by hand.
 * serialize leaves out fields that still hold their defaults. deserialize reads elements in
 * whatever order the decoder reports them and then fills each absent one with its default.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.UnknownFieldException

object SurchargeSerializer : KSerializer<XTaxiWycenaKursuDoplata> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.sampledev.ralteria.api.XTaxiWycenaKursuDoplata") {
        element<String>("id", isOptional = true)
        element<Double>("cena", isOptional = true)
        element<String>("nazwa", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: XTaxiWycenaKursuDoplata) {
        // Fields equal to their defaults are written only when the format asks for defaults
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != "")
                encodeStringElement(descriptor, 0, value.id)
            // compareTo counts -0.0 as different from 0.0, so -0.0 is written even when defaults
            // are skipped, and NaN is written as well.
            if (shouldEncodeElementDefault(descriptor, 1) || value.cena.compareTo(0.0) != 0)
                encodeDoubleElement(descriptor, 1, value.cena)
            if (shouldEncodeElementDefault(descriptor, 2) || value.nazwa != "")
                encodeStringElement(descriptor, 2, value.nazwa)
        }
    }

    override fun deserialize(decoder: Decoder): XTaxiWycenaKursuDoplata {
        var id: String? = null
        // cena starts at the default 0.0 rather than null, so a missing price needs no fallback
        // later.
        var cena: Double = 0.0
        var nazwa: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, index)
                    1 -> cena = decodeDoubleElement(descriptor, index)
                    2 -> nazwa = decodeStringElement(descriptor, index)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // For example, input holding only "cena": 5.5 yields id "", cena 5.5 and nazwa "".
        return XTaxiWycenaKursuDoplata(id ?: "", cena, nazwa ?: "")
    }
}
