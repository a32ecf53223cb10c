/*
 * Encodes and decodes XPanelTestNoAck as _idMessage and an Int version. serialize always writes
 * version after BaseRecord.write. deserialize tracks which elements arrive in a bit mask and
 * passes it, with the values, to the class's constructor.
 */
package app.model.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object XPanelTestNoAckSerializer : GeneratedSerializer<XPanelTestNoAck> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "XPanelTestNoAck", this, 2
    ).apply {
        addElement("_idMessage", isOptional = true)
        addElement("version", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: XPanelTestNoAck) {
        val serialClassDesc = descriptor
        val output = encoder.beginStructure(serialClassDesc)
        BaseRecord.write(value, output, serialClassDesc)
        output.encodeIntElement(serialClassDesc, 1, value.version)
        output.endStructure(serialClassDesc)
    }

    override fun deserialize(decoder: Decoder): XPanelTestNoAck {
        val serialClassDesc = descriptor
        // bit mask of the elements that were read
        var seen = 0
        var _idMessage = 0
        // An Int local needs no null marker. If element 1 never arrives, version stays 0, and only
        // the clear bit 2 in seen tells a missing version apart from one sent as 0.
        var version = 0
        val input = decoder.beginStructure(serialClassDesc)
        loop@ while (true) {
            when (val i = input.decodeElementIndex(serialClassDesc)) {
                0 -> {
                    seen = seen or 1
                    _idMessage = input.decodeIntElement(serialClassDesc, i)
                }
                1 -> {
                    seen = seen or 2
                    // Example: input carrying only version 3 leaves seen = 2 and _idMessage = 0;
                    // with _idMessage present as well, seen = 3.
                    version = input.decodeIntElement(serialClassDesc, i)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(serialClassDesc)
        return XPanelTestNoAck(seen, _idMessage, version)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both entries are Int serializers, one per element in index order.
        return arrayOf(Int.serializer(), Int.serializer())
    }
}
