/*
 * Converts ResultRecord to and from a structure named XPanelRegisterAck with the optional elements
 * _idMessage and result. Decoding records the elements present as seen bits 0b1 and 0b10 and
 * passes the possibly null result, together with that mask, to ResultRecord. Encoding writes the
 * base part through BaseRecord.write and adds result only when it differs from Ok or the format
 * asks for defaults.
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
object XPanelRegisterAckSerializer : GeneratedSerializer<ResultRecord> {
    override val descriptor = PluginGeneratedSerialDescriptor("XPanelRegisterAck", this, 2).apply {
        addElement("_idMessage", true)
        addElement("result", true)}
    override fun deserialize(decoder: Decoder): ResultRecord {
        val struct = decoder.beginStructure(descriptor)
        var done = false
        var seen = 0; var idMessage = 0; var result: XPanelResult? = null
        // Index 1 of ResultRecord.childSerializers is cast to the XPanelResult serializer;
        // decoding, encoding and childSerializers all rely on that slot.
        val c = ResultRecord.childSerializers
        while (!done)
            when (val i = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { idMessage = struct.decodeIntElement(descriptor, 0); seen = seen or 0b1 }
                1 -> { result = struct.decodeSerializableElement(descriptor, 1, c[1] as KSerializer<XPanelResult>, result); seen = seen or 0b10 }
                else -> throw UnknownFieldException(i)}
        struct.endStructure(descriptor)
        return ResultRecord(seen, idMessage, result)}
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), ResultRecord.childSerializers[1]!!)
    override fun serialize(encoder: Encoder, value: ResultRecord) = encoder.beginStructure(descriptor).run {
        BaseRecord.write(value, this, descriptor)
        val c = ResultRecord.childSerializers
        // For example, a record whose result is Ok produces output without a result element under
        // a format that skips defaults.
        if (shouldEncodeElementDefault(descriptor, 1) || value.result != XPanelResult.Ok) encodeSerializableElement(descriptor, 1, c[1] as KSerializer<XPanelResult>, value.result)
        endStructure(descriptor)}}
