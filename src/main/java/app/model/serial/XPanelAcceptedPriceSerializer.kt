/*
 * Reads and writes CounterRecord values as a three-element structure named XPanelAcceptedPrice,
 * with elements _idMessage, uidPrices and indexPrice. Decoding loops over whatever element indices
 * the format reports, keeps each value and sets bit (1 shl index) in a seen mask. It then hands
 * the values and the mask to the CounterRecord constructor. Encoding lets BaseRecord.write emit
 * its part first, then writes label as element 1 and count as element 2.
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
object XPanelAcceptedPriceSerializer : GeneratedSerializer<CounterRecord> {
    override val descriptor = PluginGeneratedSerialDescriptor("XPanelAcceptedPrice", this, 3).apply {
        addElement("_idMessage", true)
        addElement("uidPrices", false)
        addElement("indexPrice", true)}
    override fun deserialize(decoder: Decoder): CounterRecord {
        val struct = decoder.beginStructure(descriptor)
        var done = false
        // Bits 0, 1 and 2 of seen record that elements 0, 1 and 2 were present; for example, input
        // holding only uidPrices and indexPrice gives seen = 0b110.
        var seen = 0; var idMessage = 0; var uidPrices: String? = null; var indexPrice = 0
        while (!done)
            when (val i = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { idMessage = struct.decodeIntElement(descriptor, 0); seen = seen or 0b1 }
                1 -> { uidPrices = struct.decodeStringElement(descriptor, 1); seen = seen or 0b10 }
                2 -> { indexPrice = struct.decodeIntElement(descriptor, 2); seen = seen or 0b100 }
                else -> throw UnknownFieldException(i)}
        struct.endStructure(descriptor)
        return CounterRecord(uidPrices, seen, idMessage, indexPrice)}
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer(), Int.serializer())
    override fun serialize(encoder: Encoder, value: CounterRecord) = encoder.beginStructure(descriptor).run {
        BaseRecord.write(value, this, descriptor)
        encodeStringElement(descriptor, 1, value.label)
        // A count of 0 is left out unless the format asks for defaults, so decoding such output
        // leaves bit 0b100 of seen clear.
        if (shouldEncodeElementDefault(descriptor, 2) || value.count != 0) encodeIntElement(descriptor, 2, value.count)
        endStructure(descriptor)}}
