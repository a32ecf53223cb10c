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
 * Encodes XPoint as longitude at index 0 and latitude at index 1, omitting each when it is 0.0
 * unless the encoder asks for defaults. An omitted coordinate decodes back to 0.0, which
 * XPoint.isValid treats as invalid.
 */
object XPointSerializer : GeneratedSerializer<XPoint> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("pl.example.ralteria.commonModels.XPoint", this, 2).apply {
            addElement("longitude", true)
            addElement("latitude", true)
        }

    override fun serialize(encoder: Encoder, value: XPoint) {
        val output = encoder.beginStructure(descriptor)
        // -0.0 compares as nonzero here and is written; only +0.0 is skipped, and the same holds
        // for latitude below.
        if (output.shouldEncodeElementDefault(descriptor, 0) || java.lang.Double.compare(value.longitude, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 0, value.longitude)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || java.lang.Double.compare(value.latitude, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 1, value.latitude)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): XPoint {
        var local_latitude = 0.0
        var local_longitude = 0.0
        val beginStructure = decoder.beginStructure(this.descriptor)
        var decoding = true
        // Bit 1 marks that longitude was read and bit 2 that latitude was read. XPoint's mask
        // constructor sets any coordinate whose bit is clear to 0.0; for example, input holding
        // only latitude 52.2 gives mask 2 and XPoint(0.0, 52.2).
        var bitMask = 0
        while (decoding) {
            val decodeElementIndex = beginStructure.decodeElementIndex(this.descriptor)
            // -1 signals the end of the structure; any index other than -1, 0 or 1 throws
            // UnknownFieldException rather than being skipped.
            if (decodeElementIndex == -1) {
                decoding = false
            } else if (decodeElementIndex == 0) {
                local_longitude = beginStructure.decodeDoubleElement(this.descriptor, 0)
                bitMask = bitMask or 1
            } else {
                if (decodeElementIndex != 1) {
                    throw UnknownFieldException(decodeElementIndex)
                }
                local_latitude = beginStructure.decodeDoubleElement(this.descriptor, 1)
                bitMask = bitMask or 2
            }
        }
        beginStructure.endStructure(descriptor)
        // Values are passed longitude first to match the constructor's parameter order, which
        // differs from the order in which the locals are declared.
        return XPoint(bitMask, local_longitude, local_latitude)
    }

    /**
     * Two Double serializers in element order, from which the descriptor takes its element
     * descriptors.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Double.serializer())
}
