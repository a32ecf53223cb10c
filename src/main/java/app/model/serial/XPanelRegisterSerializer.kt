/*
 * Reads and writes IndexedRecord values as a structure named XPanelRegister, with the optional
 * _idMessage and the required integer version. Decoding sets seen bits 0b1 and 0b10 for the
 * elements present and passes the mask with both values to IndexedRecord, leaving version at 0 if
 * it never arrives. Encoding runs BaseRecord.write and then always writes the record's index as
 * element 1.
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
object XPanelRegisterSerializer : GeneratedSerializer<IndexedRecord> {
    override val descriptor = PluginGeneratedSerialDescriptor("XPanelRegister", this, 2).apply {
        addElement("_idMessage", true)
        // version is marked non-optional, so the seen mask passed to IndexedRecord, not the 0
        // placeholder, shows whether it was read.
        addElement("version", false)}
    override fun deserialize(decoder: Decoder): IndexedRecord {
        val struct = decoder.beginStructure(descriptor)
        var done = false
        var seen = 0; var idMessage = 0; var version = 0
        while (!done)
            when (val i = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { idMessage = struct.decodeIntElement(descriptor, 0); seen = seen or 0b1 }
                1 -> { version = struct.decodeIntElement(descriptor, 1); seen = seen or 0b10 }
                else -> throw UnknownFieldException(i)}
        struct.endStructure(descriptor)
        return IndexedRecord(seen, idMessage, version)}
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())
    override fun serialize(encoder: Encoder, value: IndexedRecord) = encoder.beginStructure(descriptor).run {
        BaseRecord.write(value, this, descriptor)
        // The property is named index but is written under the element name version.
        encodeIntElement(descriptor, 1, value.index)
        endStructure(descriptor)}}
