/*
 * Reads and writes OptionalRecord values as a structure named XPanelReady with a single optional
 * element, _idMessage. Decoding loops until DECODE_DONE, keeps the value and a seen flag, and
 * builds an OptionalRecord from both. Encoding wraps BaseRecord.write in beginStructure and
 * endStructure. Any element index other than 0 raises UnknownFieldException, and endStructure
 * follows the loop so the format can finish the structure.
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
object XPanelReadySerializer : GeneratedSerializer<OptionalRecord> {
    override val descriptor = PluginGeneratedSerialDescriptor("XPanelReady", this, 1).apply { addElement("_idMessage", true) }
    override fun deserialize(decoder: Decoder): OptionalRecord {
        val struct = decoder.beginStructure(descriptor)
        var done = false
        var seen = 0; var idMessage = 0
        while (!done)
            when (val i = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                // Assigning 1 sets bit 0, the only bit this one-element structure uses.
                0 -> { idMessage = struct.decodeIntElement(descriptor, 0); seen = 1 }
                else -> throw UnknownFieldException(i)}
        struct.endStructure(descriptor)
        return OptionalRecord(seen, idMessage)}
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())
    override fun serialize(encoder: Encoder, value: OptionalRecord) = encoder.beginStructure(descriptor).run {
        BaseRecord.write(value, this, descriptor)
        endStructure(descriptor)}}
