/*
 * Encodes and decodes XPanelBlikNewTransaction as _idMessage, uidTrip and email at indices 0 to 2.
 * serialize calls BaseRecord.write first, then writes both strings unconditionally, since neither
 * is optional. deserialize reads elements as the decoder yields them until DECODE_DONE and marks
 * each in a bit mask. It then hands the mask, _idMessage and the possibly null strings to the
 * class's constructor.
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

object XPanelBlikNewTransactionSerializer : GeneratedSerializer<XPanelBlikNewTransaction> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "XPanelBlikNewTransaction", this, 3
    ).apply {
        addElement("_idMessage", isOptional = true)
        addElement("uidTrip", isOptional = false)
        addElement("email", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: XPanelBlikNewTransaction) {
        val serialClassDesc = descriptor
        val output = encoder.beginStructure(serialClassDesc)
        BaseRecord.write(value, output, serialClassDesc)
        output.encodeStringElement(serialClassDesc, 1, value.uidTrip)
        output.encodeStringElement(serialClassDesc, 2, value.email)
        output.endStructure(serialClassDesc)
    }

    override fun deserialize(decoder: Decoder): XPanelBlikNewTransaction {
        val serialClassDesc = descriptor
        // bit mask of the elements that were read
        var seen = 0
        var _idMessage = 0
        var uidTrip: String? = null
        var email: String? = null
        val input = decoder.beginStructure(serialClassDesc)
        // The loop ends only on DECODE_DONE, and endStructure must follow it before the record is
        // built. Any index beyond 2 aborts decoding with UnknownFieldException.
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
                    // Example: input with only uidTrip and email gives seen = 2 or 4 = 6, with bit
                    // 1 clear, and _idMessage stays 0.
                    seen = seen or 4
                    email = input.decodeStringElement(serialClassDesc, i)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(serialClassDesc)
        return XPanelBlikNewTransaction(seen, _idMessage, uidTrip, email)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the element indices: Int for _idMessage, then String for uidTrip and
        // for email.
        return arrayOf(Int.serializer(), String.serializer(), String.serializer())
    }
}
