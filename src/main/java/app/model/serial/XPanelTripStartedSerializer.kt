/*
 * Encodes and decodes XPanelTripStarted as _idMessage plus a required trip object handled by
 * XTripSerializer. The layout is identical to XPanelTripEnded's: BaseRecord.write first, then the
 * trip at index 1. Decoding gathers both elements and a bit mask before building the record.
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
import ralteria.commonModels.XTrip
import ralteria.commonModels.XTripSerializer

object XPanelTripStartedSerializer : GeneratedSerializer<XPanelTripStarted> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "XPanelTripStarted", this, 2
    ).apply {
        addElement("_idMessage", isOptional = true)
        // The element name and index 1 are used by serialize, deserialize and childSerializers
        // alike, so changing one means changing all three.
        addElement("trip", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: XPanelTripStarted) {
        val serialClassDesc = descriptor
        val output = encoder.beginStructure(serialClassDesc)
        BaseRecord.write(value, output, serialClassDesc)
        output.encodeSerializableElement(serialClassDesc, 1, XTripSerializer, value.trip)
        output.endStructure(serialClassDesc)
    }

    override fun deserialize(decoder: Decoder): XPanelTripStarted {
        val serialClassDesc = descriptor
        // bit mask of the elements that were read
        var seen = 0
        var _idMessage = 0
        var trip: XTrip? = null
        val input = decoder.beginStructure(serialClassDesc)
        loop@ while (true) {
            when (val i = input.decodeElementIndex(serialClassDesc)) {
                0 -> {
                    seen = seen or 1
                    _idMessage = input.decodeIntElement(serialClassDesc, i)
                }
                1 -> {
                    seen = seen or 2
                    // The trip decoded earlier, null on first sight, is passed as the previous
                    // value, and bit 2 marks that a trip arrived. When no trip arrives, trip stays
                    // null, and the mask passed with it lets the XPanelTripStarted constructor see
                    // which case occurred.
                    trip = input.decodeSerializableElement(serialClassDesc, i, XTripSerializer, trip)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(serialClassDesc)
        return XPanelTripStarted(seen, _idMessage, trip)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), XTripSerializer)
    }
}
