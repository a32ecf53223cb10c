/*
 * Converts XPanelPriceToAccept to and from a six-element structure whose element indices match the
 * bits of the seen mask and the slots of XPanelPriceToAccept.childSerializers. Decoding reads
 * elements in whatever order the format yields them and records each one as bit (1 shl index). It
 * leaves required-field checks and defaults to the XPanelPriceToAccept constructor. Encoding
 * writes uidPrices and prices on every call and skips addressList and the two surcharge lists when
 * they hold their defaults, unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.model.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ralteria.commonModels.Address
import ralteria.commonModels.XSurcharge
import ralteria.commonModels.XTripPrice

object XPanelPriceToAcceptSerializer : GeneratedSerializer<XPanelPriceToAccept> {
    /**
     * Reordering or inserting elements here also shifts the indices used in deserialize and
     * serialize, the seen bits tested by the XPanelPriceToAccept constructor and the
     * childSerializers slots.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("XPanelPriceToAccept", this, 6).apply {
        addElement("_idMessage", true)
        addElement("uidPrices", false)
        addElement("addressList", true)
        addElement("prices", false)
        addElement("possibleSurcharges", true)
        addElement("surcharges", true)}
    override fun deserialize(decoder: Decoder): XPanelPriceToAccept {
        val struct = decoder.beginStructure(descriptor)
        var done = false
        var seen = 0; var idMessage = 0; var uidPrices: String? = null; var addressList: List<Address>? = null
        var prices: List<XTripPrice>? = null; var possibleSurcharges: List<XSurcharge>? = null; var surcharges: List<XSurcharge>? = null
        val c = XPanelPriceToAccept.childSerializers
        while (!done)
            when (val i = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { idMessage = struct.decodeIntElement(descriptor, 0); seen = seen or 0b1 }
                1 -> { uidPrices = struct.decodeStringElement(descriptor, 1); seen = seen or 0b10 }
                2 -> { addressList = struct.decodeSerializableElement(descriptor, 2, c[2] as KSerializer<List<Address>>, addressList); seen = seen or 0b100 }
                3 -> { prices = struct.decodeSerializableElement(descriptor, 3, c[3] as KSerializer<List<XTripPrice>>, prices); seen = seen or 0b1000 }
                // Elements 4 and 5 go through decodeNullableSerializableElement, so an explicit
                // null in the input is accepted and still marks the element as present.
                4 -> { possibleSurcharges = struct.decodeNullableSerializableElement(descriptor, 4, c[4] as KSerializer<List<XSurcharge>>, possibleSurcharges); seen = seen or 0b10000 }
                5 -> { surcharges = struct.decodeNullableSerializableElement(descriptor, 5, c[5] as KSerializer<List<XSurcharge>>, surcharges); seen = seen or 0b100000 }
                else -> throw UnknownFieldException(i)}
        struct.endStructure(descriptor)
        return XPanelPriceToAccept(seen, idMessage, uidPrices, addressList, prices, possibleSurcharges, surcharges)}
    override fun childSerializers(): Array<KSerializer<*>> {
        val c = XPanelPriceToAccept.childSerializers
        // Elements 4 and 5 are exposed as nullable list serializers, which matches how deserialize
        // and serialize treat them.
        return arrayOf(Int.serializer(), String.serializer(), c[2]!!, c[3]!!,
            (c[4] as KSerializer<List<XSurcharge>>).nullable, (c[5] as KSerializer<List<XSurcharge>>).nullable)}
    override fun serialize(encoder: Encoder, value: XPanelPriceToAccept) = encoder.beginStructure(descriptor).run {
        BaseRecord.write(value, this, descriptor)
        encodeStringElement(descriptor, 1, value.uidPrices)
        val c = XPanelPriceToAccept.childSerializers
        // Any empty list equals emptyList(), so an empty addressList is left out and comes back as
        // an empty list on decoding.
        if (shouldEncodeElementDefault(descriptor, 2) || value.addressList != emptyList<Address>()) encodeSerializableElement(descriptor, 2, c[2] as KSerializer<List<Address>>, value.addressList)
        encodeSerializableElement(descriptor, 3, c[3] as KSerializer<List<XTripPrice>>, value.prices)
        // When defaults are skipped, a null surcharge list is omitted rather than written as null;
        // decoding then leaves the bit clear and the constructor yields null.
        if (shouldEncodeElementDefault(descriptor, 4) || value.possibleSurcharges != null) encodeNullableSerializableElement(descriptor, 4, c[4] as KSerializer<List<XSurcharge>>, value.possibleSurcharges)
        if (shouldEncodeElementDefault(descriptor, 5) || value.surcharges != null) encodeNullableSerializableElement(descriptor, 5, c[5] as KSerializer<List<XSurcharge>>, value.surcharges)
        endStructure(descriptor)}}
