/*
 * Serializes XPriceListFare3Options as a structure with one optional key, urban_areas. Decoding
 * records in a flag whether the key appeared and passes that flag to the model's constructor,
 * which puts an empty list in its place when the key was absent. Encoding leaves the key out for
 * an empty list, unless the format is set to encode defaults.
 */
package ralteria.commonModels

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object XPriceListFare3OptionsSerializer : GeneratedSerializer<XPriceListFare3Options> {
    /**
     * Element index 0 here is the index that deserialize matches and serialize writes.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("pl.example.ralteria.commonModels.XPriceListFare3Options") {
            element<List<String>>("urban_areas", isOptional = true)
        }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(XPriceListFare3Options.childSerializers[0])
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): XPriceListFare3Options {
        return decoder.decodeStructure(descriptor) {
            var value0: List<String>? = null
            // index is used as a one-bit seen flag: it is 1 once urban_areas has been read and 0
            // otherwise.
            var index = 0
            var input = 1
            while (input != 0) {
                when (val element = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        input = 0
                    }
                    0 -> {
                        index = 1
                        value0 = decodeSerializableElement(
                            descriptor,
                            0,
                            XPriceListFare3Options.childSerializers[0],
                            value0,
                        ) as List<String>?
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
            // The arguments run list first and flag second, the reverse of the seen-first order in
            // the other models. When the flag is 0 the list argument is ignored, so a null value0
            // is not dereferenced.
            XPriceListFare3Options(value0, index)
        }
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: XPriceListFare3Options) {
        encoder.encodeStructure(descriptor) {
            // The != compares contents, so any empty list is omitted while listOf("a") is written.
            // Decoding the omitted key yields an empty list again.
            if (shouldEncodeElementDefault(descriptor, 0) || value.urban_areas != emptyList<String>()) {
                encodeSerializableElement(
                    descriptor,
                    0,
                    XPriceListFare3Options.childSerializers[0] as KSerializer<List<String>>,
                    value.urban_areas,
                )
            }
        }
    }
}
