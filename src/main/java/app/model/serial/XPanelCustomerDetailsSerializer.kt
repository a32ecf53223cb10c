/*
 * Reads and writes XPanelCustomerDetails with kotlinx.serialization as four optional elements at
 * indices 0 to 3: _idMessage, uidTrip, phoneIsPublic and phone. deserialize decodes these
 * primitives directly, builds a bit mask of the indices it meets, and passes the mask and the
 * values to an XPanelCustomerDetails constructor. serialize calls BaseRecord.write first. It then
 * writes each of the other three elements only when it differs from its default or when the format
 * wants defaults.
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
public object XPanelCustomerDetailsSerializer :
    GeneratedSerializer<XPanelCustomerDetails> {
    /**
     * The element count of 4 must match the addElement calls below; each element's index is its
     * position in that list.
     */
    public override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("XPanelCustomerDetails", this, 4)

    init {
        descriptor.apply {
            addElement("_idMessage", isOptional = true)
            addElement("uidTrip", isOptional = true)
            addElement("phoneIsPublic", isOptional = true)
            addElement("phone", isOptional = true)
        }
    }

    public override fun deserialize(decoder: Decoder): XPanelCustomerDetails {
        var `_idMessage`: Int = 0
        var uidTrip: String? = null
        var phoneIsPublic: Boolean = false
        var phone: String? = null
        val dec = decoder.beginStructure(descriptor)
        // one bit per decoded element; missing ones get their defaults in the constructor
        var bitField0_: Int = 0
        loop@ while (true) {
            val __index = dec.decodeElementIndex(descriptor)

            // -1 is the value of CompositeDecoder.DECODE_DONE and ends the loop. Any index above 3
            // raises UnknownFieldException before endStructure is reached.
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
                    phoneIsPublic = dec.decodeBooleanElement(descriptor, 2)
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
        // Example: an input holding only phoneIsPublic=true gives bitField0_ = 4, with uidTrip and
        // phone passed as null.
        return XPanelCustomerDetails(
            bitField0_,
            `_idMessage`,
            uidTrip,
            phoneIsPublic,
            phone)
    }

    public override fun serialize(encoder: Encoder, value: XPanelCustomerDetails) {
        val output = encoder.beginStructure(descriptor)
        BaseRecord.write(value, output, descriptor)
        // An empty uidTrip counts as the default and is skipped unless the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.uidTrip != "")
            output.encodeStringElement(descriptor, 1, value.uidTrip)
        // false is the default for phoneIsPublic, so in the default-skipping case only true is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.phoneIsPublic != false)
            output.encodeBooleanElement(descriptor, 2, value.phoneIsPublic)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.phone != "")
            output.encodeStringElement(descriptor, 3, value.phone)
        output.endStructure(descriptor)
    }

    /**
     * Element serializers in index order: Int, String, Boolean, String.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        Boolean.serializer(),
        String.serializer())
}
