/*
 * Reads and writes XSurcharge as a structure with three optional keys: id, price and name.
 * Deserialize records each key it meets as a bit in seen and leaves the defaults of absent keys to
 * the model's seen constructor. Serialize writes a key only when its value differs from the
 * empty-string or zero default, or when the format is set to encode defaults.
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
object XSurchargeSerializer : GeneratedSerializer<XSurcharge> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("pl.example.ralteria.commonModels.XSurcharge") {
            element<String>("id", isOptional = true)
            element<Double>("price", isOptional = true)
            element<String>("name", isOptional = true)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Double.serializer(),
        String.serializer(),
    )
    override fun deserialize(decoder: Decoder): XSurcharge {
        return decoder.decodeStructure(descriptor) {
            // Bits 0x1, 0x2 and 0x4 stand for id, price and name. Input with only price gives seen
            // = 0x2, so id and name become empty strings.
            var seen = 0
            var value0 = ""
            var value1 = 0.0
            var value2 = ""
            var input = 1
            while (input != 0) {
                // Any index other than 0, 1, 2 or DECODE_DONE throws UnknownFieldException.
                when (val element = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        input = 0
                    }
                    0 -> {
                        seen = seen or 0x00000001
                        value0 = decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        seen = seen or 0x00000002
                        value1 = decodeDoubleElement(descriptor, 1)
                    }
                    2 -> {
                        seen = seen or 0x00000004
                        value2 = decodeStringElement(descriptor, 2)
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
            // seen goes first, matching the order of the constructor's parameters.
            XSurcharge(seen, value0, value1, value2)
        }
    }
    override fun serialize(encoder: Encoder, value: XSurcharge) {
        encoder.encodeStructure(descriptor) {
            // An empty id is left out and decodes back to the empty default.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
                encodeStringElement(descriptor, 0, value.id)
            }
            // A price of 2.5 is written, while 0.0 is dropped and decodes back as 0.0.
            if (shouldEncodeElementDefault(descriptor, 1) || value.price.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, 1, value.price)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.name != "") {
                encodeStringElement(descriptor, 2, value.name)
            }
        }
    }
}
