/*
 * Serializes XPriceListRalteRia as a structure with two optional double keys,
 * round_price_for_waiting_time_to and round_price_after_discount_to. Decoding collects the keys it
 * saw in a bit mask. Encoding drops each key whose value equals its default, unless the format
 * asks for defaults.
 */
package ralteria.commonModels

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object XPriceListRalteRiaSerializer : GeneratedSerializer<XPriceListRalteRia> {
    /**
     * Element order fixes the indexes. Index 0 is the waiting-time rounding and index 1 is the
     * discount rounding, matching the when branches and the seen bits below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("pl.example.ralteria.commonModels.XPriceListRalteRia") {
            element<Double>("round_price_for_waiting_time_to", isOptional = true)
            element<Double>("round_price_after_discount_to", isOptional = true)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        Double.serializer(),
    )
    /**
     * Missing keys take the defaults of XPriceListRalteRia through its seen constructor. Unknown
     * keys throw UnknownFieldException unless the format skips them first.
     */
    override fun deserialize(decoder: Decoder): XPriceListRalteRia {
        return decoder.decodeStructure(descriptor) {
            // Bit 0x1 marks index 0 and bit 0x2 marks index 1. Input with only
            // round_price_after_discount_to gives seen = 0x2.
            var seen = 0
            var value0 = 0.0
            var value1 = 0.0
            var input = 1
            while (input != 0) {
                // A key that appears twice sets the same bit again, and the later value wins.
                when (val element = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        input = 0
                    }
                    0 -> {
                        seen = seen or 0x00000001
                        value0 = decodeDoubleElement(descriptor, 0)
                    }
                    1 -> {
                        seen = seen or 0x00000002
                        value1 = decodeDoubleElement(descriptor, 1)
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
            XPriceListRalteRia(seen, value0, value1)
        }
    }
    /**
     * shouldEncodeElementDefault returns true when the format is configured to encode defaults,
     * such as Json with encodeDefaults = true. In that case both keys are always written.
     */
    override fun serialize(encoder: Encoder, value: XPriceListRalteRia) {
        encoder.encodeStructure(descriptor) {
            // The compared constants 1.0 and 0.01 must equal the property defaults of
            // XPriceListRalteRia. Otherwise the value omitted here decodes back to a different
            // default.
            if (shouldEncodeElementDefault(descriptor, 0) || value.round_price_for_waiting_time_to.compareTo(1.0) != 0) {
                encodeDoubleElement(descriptor, 0, value.round_price_for_waiting_time_to)
            }
            // A value of 0.05 is written, while 0.01 is dropped.
            if (shouldEncodeElementDefault(descriptor, 1) || value.round_price_after_discount_to.compareTo(0.01) != 0) {
                encodeDoubleElement(descriptor, 1, value.round_price_after_discount_to)
            }
        }
    }
}
