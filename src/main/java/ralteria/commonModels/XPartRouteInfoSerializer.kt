// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ralteria.commonModels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Writes and reads XPartRouteInfo as a two-element structure, with price at index 0 and length at
 * index 1. Each element is left out when it equals its zero default, unless the encoder asks for
 * defaults.
 */
object XPartRouteInfoSerializer : GeneratedSerializer<XPartRouteInfo> {
    /**
     * Both elements are marked optional, so input that lacks price or length decodes without a
     * missing-field error, and that value stays 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("pl.example.ralteria.commonModels.XPartRouteInfo", this, 2).apply {
            addElement("price", true)
            addElement("length", true)
        }

    override fun serialize(encoder: Encoder, value: XPartRouteInfo) {
        val output = encoder.beginStructure(descriptor)
        // Double.compare returns nonzero for -0.0, which != 0.0 would treat as zero, so a price of
        // -0.0 is written and only +0.0 is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 0) || java.lang.Double.compare(value.price, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 0, value.price)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.length != 0) {
            output.encodeIntElement(descriptor, 1, value.length)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): XPartRouteInfo {
        val beginStructure = decoder.beginStructure(this.descriptor)
        var decodeElementIndex: Int
        var price = 0.0
        var length = 0
        var done = false
        // Bit 1 records that price was read and bit 2 that length was read. The mask goes to the
        // constructor together with both values; for example, input with only length gives mask 2,
        // and price is left at 0.0.
        var bitMask = 0
        do {
            decodeElementIndex = beginStructure.decodeElementIndex(this.descriptor)
            // -1 is the decoder's end-of-structure signal; any index other than -1, 0 or 1 stops
            // decoding with UnknownFieldException.
            if (decodeElementIndex == -1) {
                done = true
            } else if (decodeElementIndex == 0) {
                price = beginStructure.decodeDoubleElement(this.descriptor, 0)
                bitMask = bitMask or 1
            } else {
                if (decodeElementIndex != 1) {
                    throw UnknownFieldException(decodeElementIndex)
                }
                length = beginStructure.decodeIntElement(this.descriptor, 1)
                bitMask = bitMask or 2
            }
        } while (!done)
        beginStructure.endStructure(descriptor)
        return XPartRouteInfo(price, bitMask, length)
    }

    /**
     * Order matches the descriptor indices, Double for price and Int for length, and the
     * descriptor builds its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Int.serializer())
}
