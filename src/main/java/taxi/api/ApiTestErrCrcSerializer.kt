/*
 * Converts SimpleCategory to and from a two-element record with optional string keys "id" and
 * "sesja". Encoding is handed entirely to BaseAccountRequest.writeSelf with this encoder and
 * descriptor, while decoding reads the two strings by index and builds a new SimpleCategory from
 * them.
 */
package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
@Serializer(forClass = SimpleCategory::class)
internal object ApiTestErrCrcSerializer : GeneratedSerializer<SimpleCategory> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.example.ralteria.api.XApiTestErrCrc") {
        element("id", String.serializer().descriptor, isOptional = true)
        element("sesja", String.serializer().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: SimpleCategory) {
        encoder.encodeStructure(descriptor) {
            run {
                // Nothing is written here apart from what BaseAccountRequest.writeSelf emits for
                // this descriptor.
                BaseAccountRequest.writeSelf(value, this, descriptor)
            }
        }
    }

    override fun deserialize(decoder: Decoder): SimpleCategory {
        // Both keys are optional, so a missing key leaves its empty start value, and any index
        // other than 0 or 1 ends decoding with UnknownFieldException.
        var id = ""
        var sesja = ""
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> sesja = decodeStringElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The middle constructor argument is the fixed 3, since no element of the record carries
        // it.
        return SimpleCategory(id, 3, sesja)
    }
}
