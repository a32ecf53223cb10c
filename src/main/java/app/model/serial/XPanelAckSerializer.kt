/*
 * Converts XPanelAck to and from a structure of _idMessage, result and resultText, all marked
 * optional. Decoding tracks the elements present as bits 0, 1 and 2 of seen and leaves defaulting
 * to the XPanelAck constructor, which turns a clear bit into Ok or an empty string. Encoding skips
 * result and resultText when they equal those defaults, unless the format asks for defaults, so
 * the two directions round-trip.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.model.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("EXPOSED_PROPERTY_TYPE")
object XPanelAckSerializer : GeneratedSerializer<XPanelAck> {
    override val descriptor = PluginGeneratedSerialDescriptor("XPanelAck", this, 3).apply {
        addElement("_idMessage", true)
        addElement("result", true)
        addElement("resultText", true)}
    override fun deserialize(decoder: Decoder): XPanelAck {
        val struct = decoder.beginStructure(descriptor)
        var done = false
        var seen = 0; var idMessage = 0; var result: XPanelResult? = null; var resultText: String? = null
        // XPanelAck.childSerializers holds the XPanelResult serializer at index 1; the casts below
        // are needed because the array is typed as KSerializer<*>?.
        val c = XPanelAck.childSerializers
        while (!done)
            when (val i = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { idMessage = struct.decodeIntElement(descriptor, 0); seen = seen or 1 }
                1 -> { result = struct.decodeSerializableElement(descriptor, 1, c[1] as KSerializer<XPanelResult>, result); seen = seen or 0b10 }
                2 -> { resultText = struct.decodeStringElement(descriptor, 2); seen = seen or 0b100 }
                else -> throw UnknownFieldException(i)}
        struct.endStructure(descriptor)
        return XPanelAck(seen, idMessage, result, resultText)}
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), XPanelAck.childSerializers[1]!!, String.serializer())
    override fun serialize(encoder: Encoder, value: XPanelAck) = encoder.beginStructure(descriptor).run {
        BaseRecord.write(value, this, descriptor)
        val c = XPanelAck.childSerializers
        // For example, an ack with result Ok and text "" writes neither element under a format
        // that skips defaults, and decoding that output restores both values.
        if (shouldEncodeElementDefault(descriptor, 1) || value.result != XPanelResult.Ok) encodeSerializableElement(descriptor, 1, c[1] as KSerializer<XPanelResult>, value.result)
        if (shouldEncodeElementDefault(descriptor, 2) || value.resultText != "") encodeStringElement(descriptor, 2, value.resultText)
        endStructure(descriptor)}}
