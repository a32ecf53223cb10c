/*
 * Encodes and decodes XPanelBlikGetStatusAck as four optional elements: _idMessage, result,
 * resultText and status. serialize skips each of elements 1 to 3 when it equals the default the
 * class's bit-mask constructor would supply, unless the format asks for defaults through
 * shouldEncodeElementDefault. deserialize records which elements arrived in a bit mask so that
 * constructor can restore the skipped ones. The enum-typed elements go through the serializers
 * kept in the class's companion childSerializers array.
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

object XPanelBlikGetStatusAckSerializer : GeneratedSerializer<XPanelBlikGetStatusAck> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "XPanelBlikGetStatusAck", this, 4
    ).apply {
        addElement("_idMessage", isOptional = true)
        addElement("result", isOptional = true)
        addElement("resultText", isOptional = true)
        addElement("status", isOptional = true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: XPanelBlikGetStatusAck) {
        val serialClassDesc = descriptor
        val output = encoder.beginStructure(serialClassDesc)
        BaseRecord.write(value, output, serialClassDesc)
        // Example: take result Ok, resultText "" and status Unknown, with a format that does not
        // encode defaults. None of the three is written, and only what BaseRecord.write emits
        // remains. Decoding that yields seen without bits 2, 4 and 8, so the constructor restores
        // the same three values.
        if (output.shouldEncodeElementDefault(serialClassDesc, 1) || value.result != XPanelResult.Ok) {
            output.encodeSerializableElement(serialClassDesc, 1, XPanelBlikGetStatusAck.childSerializers[1] as KSerializer<XPanelResult>, value.result)
        }
        if (output.shouldEncodeElementDefault(serialClassDesc, 2) || value.resultText != "") {
            output.encodeStringElement(serialClassDesc, 2, value.resultText)
        }
        if (output.shouldEncodeElementDefault(serialClassDesc, 3) || value.status != XPanelBlikStatus.Unknown) {
            output.encodeSerializableElement(serialClassDesc, 3, XPanelBlikGetStatusAck.childSerializers[3] as KSerializer<XPanelBlikStatus>, value.status)
        }
        output.endStructure(serialClassDesc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): XPanelBlikGetStatusAck {
        val serialClassDesc = descriptor
        // bit mask of the elements that were read
        var seen = 0
        var _idMessage = 0
        var result0: XPanelResult? = null
        var resultText: String? = null
        var status: XPanelBlikStatus? = null
        val input = decoder.beginStructure(serialClassDesc)
        loop@ while (true) {
            when (val i = input.decodeElementIndex(serialClassDesc)) {
                0 -> {
                    seen = seen or 1
                    _idMessage = input.decodeIntElement(serialClassDesc, i)
                }
                1 -> {
                    seen = seen or 2
                    // The value decoded so far, null on the first occurrence, is passed as the
                    // previous value. A repeated element overwrites the local and sets the same
                    // bit again.
                    result0 = input.decodeSerializableElement(serialClassDesc, i, XPanelBlikGetStatusAck.childSerializers[1] as KSerializer<XPanelResult>, result0)
                }
                2 -> {
                    seen = seen or 4
                    resultText = input.decodeStringElement(serialClassDesc, i)
                }
                3 -> {
                    seen = seen or 8
                    status = input.decodeSerializableElement(serialClassDesc, i, XPanelBlikGetStatusAck.childSerializers[3] as KSerializer<XPanelBlikStatus>, status)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(serialClassDesc)
        return XPanelBlikGetStatusAck(seen, _idMessage, result0, resultText, status)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 1 and 3 are the companion's non-null serializers. Entries 0 and 2, which are
        // null there, are supplied here as Int and String serializers, so the array holds one
        // serializer per element in index order.
        return arrayOf(Int.serializer(), XPanelBlikGetStatusAck.childSerializers[1]!!, String.serializer(), XPanelBlikGetStatusAck.childSerializers[3]!!)
    }
}
