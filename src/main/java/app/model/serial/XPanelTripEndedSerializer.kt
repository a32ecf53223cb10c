/*
 * Encodes and decodes XPanelTripEnded as _idMessage plus a trip object, which is written and read
 * through XTripSerializer. serialize calls BaseRecord.write, then writes the trip as a nested
 * element. deserialize collects both elements into locals and records them in a bit mask.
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

object XPanelTripEndedSerializer : GeneratedSerializer<XPanelTripEnded> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "XPanelTripEnded", this, 2
    ).apply {
        addElement("_idMessage", isOptional = true)
        addElement("trip", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: XPanelTripEnded) {
        val serialClassDesc = descriptor
        val output = encoder.beginStructure(serialClassDesc)
        BaseRecord.write(value, output, serialClassDesc)
        output.encodeSerializableElement(serialClassDesc, 1, XTripSerializer, value.trip)
        output.endStructure(serialClassDesc)
    }

    override fun deserialize(decoder: Decoder): XPanelTripEnded {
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
                    // Passes the trip decoded so far, null on the first occurrence, as the
                    // previous value. A repeated element replaces the local and sets bit 2 again.
                    trip = input.decodeSerializableElement(serialClassDesc, i, XTripSerializer, trip)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(serialClassDesc)
        // The XPanelTripEnded bit-mask constructor throws a missing-field exception built from
        // this descriptor when bit 2 is clear. Input without a trip therefore fails here rather
        // than producing a record with no trip: seen = 1 fails, while seen = 3 succeeds.
        return XPanelTripEnded(seen, _idMessage, trip)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), XTripSerializer)
    }
}
