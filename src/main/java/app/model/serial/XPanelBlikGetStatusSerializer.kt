/*
 * Encodes and decodes XPanelBlikGetStatus as _idMessage plus a required uidTrip string. serialize
 * lets BaseRecord.write go first with the same output and descriptor, then writes uidTrip at index
 * 1. deserialize gathers elements in whatever order the decoder reports them and tracks them in a
 * bit mask.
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

object XPanelBlikGetStatusSerializer : GeneratedSerializer<XPanelBlikGetStatus> {
    /**
     * Two elements are declared, matching the two indices handled below and the two serializers
     * returned by childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "XPanelBlikGetStatus", this, 2
    ).apply {
        addElement("_idMessage", isOptional = true)
        addElement("uidTrip", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: XPanelBlikGetStatus) {
        val serialClassDesc = descriptor
        val output = encoder.beginStructure(serialClassDesc)
        BaseRecord.write(value, output, serialClassDesc)
        output.encodeStringElement(serialClassDesc, 1, value.uidTrip)
        output.endStructure(serialClassDesc)
    }

    override fun deserialize(decoder: Decoder): XPanelBlikGetStatus {
        val serialClassDesc = descriptor
        // bit mask of the elements that were read
        var seen = 0
        var _idMessage = 0
        var uidTrip: String? = null
        val input = decoder.beginStructure(serialClassDesc)
        loop@ while (true) {
            when (val i = input.decodeElementIndex(serialClassDesc)) {
                0 -> {
                    seen = seen or 1
                    _idMessage = input.decodeIntElement(serialClassDesc, i)
                }
                1 -> {
                    seen = seen or 2
                    uidTrip = input.decodeStringElement(serialClassDesc, i)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(serialClassDesc)
        // This constructor takes uidTrip first, with the mask and _idMessage after it, unlike
        // XPanelBlikCode and the other records decoded alongside it, which take the mask first.
        // uidTrip is still null if the input had no element 1, and seen then lacks bit 2.
        return XPanelBlikGetStatus(uidTrip, seen, _idMessage)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), String.serializer())
    }
}
