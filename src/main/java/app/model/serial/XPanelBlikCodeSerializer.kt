/*
 * Converts XPanelBlikCode to and from a structure of three elements, _idMessage, uidTrip and
 * blikCode, at indices 0, 1 and 2. serialize calls BaseRecord.write first with the same output and
 * descriptor, then always writes both strings. deserialize collects whatever elements the input
 * offers into locals and records each one in a bit mask. It passes that mask to the XPanelBlikCode
 * constructor, which can then tell absent elements from present ones.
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

object XPanelBlikCodeSerializer : GeneratedSerializer<XPanelBlikCode> {
    /**
     * Indices follow the order of the addElement calls, and the count 3 must equal the number of
     * calls. serialize, deserialize and childSerializers all hard-code these indices, so
     * reordering or inserting an element means changing all three.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "XPanelBlikCode", this, 3
    ).apply {
        addElement("_idMessage", isOptional = true)
        addElement("uidTrip", isOptional = false)
        addElement("blikCode", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: XPanelBlikCode) {
        val serialClassDesc = descriptor
        val output = encoder.beginStructure(serialClassDesc)
        BaseRecord.write(value, output, serialClassDesc)
        output.encodeStringElement(serialClassDesc, 1, value.uidTrip)
        output.encodeStringElement(serialClassDesc, 2, value.blikCode)
        output.endStructure(serialClassDesc)
    }

    override fun deserialize(decoder: Decoder): XPanelBlikCode {
        val serialClassDesc = descriptor
        // bit mask of the elements that were read
        var seen = 0
        var _idMessage = 0
        var uidTrip: String? = null
        var blikCode: String? = null
        val input = decoder.beginStructure(serialClassDesc)
        loop@ while (true) {
            // Each element sets its own bit: index 0 sets 1, index 1 sets 2 and index 2 sets 4.
            // Input holding uidTrip and blikCode but no _idMessage therefore ends with seen = 6
            // and _idMessage still 0.
            when (val i = input.decodeElementIndex(serialClassDesc)) {
                0 -> {
                    seen = seen or 1
                    _idMessage = input.decodeIntElement(serialClassDesc, i)
                }
                1 -> {
                    seen = seen or 2
                    uidTrip = input.decodeStringElement(serialClassDesc, i)
                }
                2 -> {
                    seen = seen or 4
                    blikCode = input.decodeStringElement(serialClassDesc, i)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(serialClassDesc)
        return XPanelBlikCode(seen, _idMessage, uidTrip, blikCode)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), String.serializer(), String.serializer())
    }
}
