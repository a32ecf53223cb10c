/*
 * Reads and writes NameRecord values as a structure named XPanelBlikCancel, with the optional
 * _idMessage and the required string uidTrip. Decoding fills idMessage and uidTrip as the format
 * reports them, sets bits 0b1 and 0b10 of seen, and passes all three to NameRecord. Encoding lets
 * BaseRecord.write go first and then always writes the record's name as element 1.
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
object XPanelBlikCancelSerializer : GeneratedSerializer<NameRecord> {
    override val descriptor = PluginGeneratedSerialDescriptor("XPanelBlikCancel", this, 2).apply {
        addElement("_idMessage", true)
        // uidTrip is not optional, so descriptor-driven formats treat it as required, and
        // serialize writes it on every call.
        addElement("uidTrip", false)}
    override fun deserialize(decoder: Decoder): NameRecord {
        val struct = decoder.beginStructure(descriptor)
        var done = false
        var seen = 0; var idMessage = 0; var uidTrip: String? = null
        while (!done)
            when (val i = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { idMessage = struct.decodeIntElement(descriptor, 0); seen = seen or 0b1 }
                1 -> { uidTrip = struct.decodeStringElement(descriptor, 1); seen = seen or 0b10 }
                else -> throw UnknownFieldException(i)}
        struct.endStructure(descriptor)
        // uidTrip stays null when the input lacks it; the seen mask tells NameRecord whether it
        // was read.
        return NameRecord(uidTrip, seen, idMessage)}
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())
    override fun serialize(encoder: Encoder, value: NameRecord) = encoder.beginStructure(descriptor).run {
        BaseRecord.write(value, this, descriptor)
        encodeStringElement(descriptor, 1, value.name)
        endStructure(descriptor)}}
