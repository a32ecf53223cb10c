/*
 * Encodes and decodes XPanelTripInfo as _idMessage, a required uidTrip string, and optional gps
 * and speed. serialize always writes uidTrip, but writes gps and speed only when they differ from
 * a fresh XPoint() and 0, or when the format asks for defaults. deserialize records which elements
 * arrive in a bit mask and hands the mask and values to the class's constructor. That constructor
 * receives gps as null when element 2 was absent.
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
import ralteria.commonModels.XPoint
import ralteria.commonModels.XPointSerializer

object XPanelTripInfoSerializer : GeneratedSerializer<XPanelTripInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "XPanelTripInfo", this, 4
    ).apply {
        addElement("_idMessage", isOptional = true)
        addElement("uidTrip", isOptional = false)
        addElement("gps", isOptional = true)
        addElement("speed", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: XPanelTripInfo) {
        val serialClassDesc = descriptor
        val output = encoder.beginStructure(serialClassDesc)
        BaseRecord.write(value, output, serialClassDesc)
        output.encodeStringElement(serialClassDesc, 1, value.uidTrip)
        // A new XPoint() is built on every call and compared through XPoint's equality, so whether
        // gps is skipped depends on how XPoint defines equals.
        if (output.shouldEncodeElementDefault(serialClassDesc, 2) || value.gps != XPoint()) {
            output.encodeSerializableElement(serialClassDesc, 2, XPointSerializer, value.gps)
        }
        // Example: speed 0 with defaults not encoded writes nothing for element 3. Decoding then
        // leaves speed 0 with bit 8 clear, whereas input that does carry speed 0 sets bit 8.
        if (output.shouldEncodeElementDefault(serialClassDesc, 3) || value.speed != 0) {
            output.encodeIntElement(serialClassDesc, 3, value.speed)
        }
        output.endStructure(serialClassDesc)
    }

    override fun deserialize(decoder: Decoder): XPanelTripInfo {
        val serialClassDesc = descriptor
        // bit mask of the elements that were read
        var seen = 0
        var _idMessage = 0
        var uidTrip: String? = null
        var gps: XPoint? = null
        // gps starts null but speed starts at 0, so for speed only bit 8 in seen shows whether the
        // element arrived.
        var speed = 0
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
                2 -> {
                    seen = seen or 4
                    gps = input.decodeSerializableElement(serialClassDesc, i, XPointSerializer, gps)
                }
                3 -> {
                    seen = seen or 8
                    speed = input.decodeIntElement(serialClassDesc, i)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(serialClassDesc)
        return XPanelTripInfo(seen, _idMessage, uidTrip, gps, speed)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), String.serializer(), XPointSerializer, Int.serializer())
    }
}
