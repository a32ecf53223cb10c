/*
 * Reads and writes XPanelInvoiceDetails with kotlinx.serialization as three optional elements at
 * indices 0 to 2: _idMessage, uidTrip and nip. deserialize decodes the Int and the two strings,
 * builds a bit mask of the indices found, and passes the mask and the values to an
 * XPanelInvoiceDetails constructor. serialize runs BaseRecord.write first. It then writes uidTrip
 * and nip only when they are non-empty or when the format encodes defaults.
 */
@file:OptIn(InternalSerializationApi::class)

package app.model.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("EXPOSED_PROPERTY_TYPE")
public object XPanelInvoiceDetailsSerializer : GeneratedSerializer<XPanelInvoiceDetails> {
    /**
     * The element count of 3 matches the addElement calls; indices follow their order.
     */
    public override val descriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("XPanelInvoiceDetails", this, 3)

    init {
        descriptor.apply {
            addElement("_idMessage", isOptional = true)
            addElement("uidTrip", isOptional = true)
            addElement("nip", isOptional = true)
        }
    }

    public override fun deserialize(decoder: Decoder): XPanelInvoiceDetails {
        var `_idMessage`: Int = 0
        var uidTrip: String? = null
        var nip: String? = null
        val dec = decoder.beginStructure(descriptor)
        // one bit per decoded element; missing ones get their defaults in the constructor
        var bitField0_: Int = 0
        loop@ while (true) {
            val __index = dec.decodeElementIndex(descriptor)

            // -1 is CompositeDecoder.DECODE_DONE; an index of 3 or higher throws
            // UnknownFieldException.
            when (__index) {
                -1 -> break@loop
                0 -> {
                    `_idMessage` = dec.decodeIntElement(descriptor, 0)
                    bitField0_ = bitField0_ or 1
                }
                1 -> {
                    uidTrip = dec.decodeStringElement(descriptor, 1)
                    bitField0_ = bitField0_ or 2
                }
                2 -> {
                    nip = dec.decodeStringElement(descriptor, 2)
                    bitField0_ = bitField0_ or 4
                }
                else -> throw UnknownFieldException(__index)
            }
        }
        dec.endStructure(descriptor)
        // Example: an input with only nip gives bitField0_ = 4, and uidTrip reaches the
        // constructor as null.
        return XPanelInvoiceDetails(
                bitField0_,
                `_idMessage`,
                uidTrip,
                nip)
    }

    public override fun serialize(encoder: Encoder, value: XPanelInvoiceDetails) {
        val output = encoder.beginStructure(descriptor)
        BaseRecord.write(value, output, descriptor)
        // An empty string counts as the default, so a uidTrip of "" is skipped unless
        // shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.uidTrip != "")
            output.encodeStringElement(descriptor, 1, value.uidTrip)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.nip != "")
            output.encodeStringElement(descriptor, 2, value.nip)
        output.endStructure(descriptor)
    }

    /**
     * Serializers in index order: Int, then String for uidTrip and for nip.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer())
}
