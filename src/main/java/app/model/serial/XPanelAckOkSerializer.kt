/*
 * Reads and writes DefaultRecord values as a structure named XPanelAckOk whose only element is the
 * optional _idMessage. Decoding collects that element, notes its presence in a seen mask and
 * passes both to DefaultRecord. Encoding defers entirely to BaseRecord.write between
 * beginStructure and endStructure. Any other element index from the format raises
 * UnknownFieldException.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
object XPanelAckOkSerializer : GeneratedSerializer<DefaultRecord> {
    override val descriptor = PluginGeneratedSerialDescriptor("XPanelAckOk", this, 1).apply { addElement("_idMessage", true) }
    override fun deserialize(decoder: Decoder): DefaultRecord {
        val struct = decoder.beginStructure(descriptor)
        var done = false
        var seen = 0; var idMessage = 0
        while (!done)
            when (val i = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                // With a single element, assigning 1 is the same as setting bit 0, so seen is 1
                // when _idMessage is present and 0 otherwise.
                0 -> { idMessage = struct.decodeIntElement(descriptor, 0); seen = 1 }
                else -> throw UnknownFieldException(i)}
        struct.endStructure(descriptor)
        return DefaultRecord(seen, idMessage)}
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())
    override fun serialize(encoder: Encoder, value: DefaultRecord) = encoder.beginStructure(descriptor).run {
        BaseRecord.write(value, this, descriptor)
        endStructure(descriptor)}}
