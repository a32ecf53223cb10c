/*
 * Reads and writes XPanelInvoiceSendTo with kotlinx.serialization as four optional elements at
 * indices 0 to 3: _idMessage, uidTrip, email and phone. deserialize decodes whichever elements are
 * present and sets bit 1 shl index for each. It passes the mask and the values to an
 * XPanelInvoiceSendTo constructor. serialize lets BaseRecord.write run first. It then writes each
 * string element only when it is non-empty or when the format encodes defaults.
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
public object XPanelInvoiceSendToSerializer : GeneratedSerializer<XPanelInvoiceSendTo> {
    /**
     * Four elements; this count must change whenever an addElement call is added to or removed
     * from init.
     */
    public override val descriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("XPanelInvoiceSendTo", this, 4)

    init {
        descriptor.apply {
            addElement("_idMessage", isOptional = true)
            addElement("uidTrip", isOptional = true)
            addElement("email", isOptional = true)
            addElement("phone", isOptional = true)
        }
    }

    public override fun deserialize(decoder: Decoder): XPanelInvoiceSendTo {
        var `_idMessage`: Int = 0
        var uidTrip: String? = null
        var email: String? = null
        var phone: String? = null
        val dec = decoder.beginStructure(descriptor)
        // one bit per decoded element; missing ones get their defaults in the constructor
        var bitField0_: Int = 0
        loop@ while (true) {
            val __index = dec.decodeElementIndex(descriptor)

            // -1 is CompositeDecoder.DECODE_DONE. An index above 3 throws UnknownFieldException
            // and leaves the structure unended.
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
                    email = dec.decodeStringElement(descriptor, 2)
                    bitField0_ = bitField0_ or 4
                }
                3 -> {
                    phone = dec.decodeStringElement(descriptor, 3)
                    bitField0_ = bitField0_ or 8
                }
                else -> throw UnknownFieldException(__index)
            }
        }
        dec.endStructure(descriptor)
        // Example: if email and phone are decoded but uidTrip is absent, bitField0_ = 4 or 8 = 12
        // and uidTrip is null.
        return XPanelInvoiceSendTo(
                bitField0_,
                `_idMessage`,
                uidTrip,
                email,
                phone)
    }

    public override fun serialize(encoder: Encoder, value: XPanelInvoiceSendTo) {
        val output = encoder.beginStructure(descriptor)
        BaseRecord.write(value, output, descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.uidTrip != "")
            output.encodeStringElement(descriptor, 1, value.uidTrip)
        // Each string is checked on its own, so an empty email is omitted while a non-empty phone
        // is still written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.email != "")
            output.encodeStringElement(descriptor, 2, value.email)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.phone != "")
            output.encodeStringElement(descriptor, 3, value.phone)
        output.endStructure(descriptor)
    }

    /**
     * Serializers in index order: Int for _idMessage and String for the other three elements.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer())
}
