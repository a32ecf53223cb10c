/*
 * Reads and writes XPanelGetInfoAck with kotlinx.serialization as five optional elements at
 * indices 0 to 4: _idMessage, result, driver, priceList and surcharges. deserialize collects
 * values in the order the decoder reports them and sets bit 1 shl index for each. It passes the
 * mask and the values to the internal XPanelGetInfoAck constructor, which restores defaults for
 * clear bits. serialize lets BaseRecord.write run first, then writes elements 1 to 4 only where
 * they differ from the defaults that constructor uses, or where the format asks for defaults. The
 * result and surcharges serializers come from slots 1 and 4 of XPanelGetInfoAck.childSerializers.
 */
@file:OptIn(InternalSerializationApi::class)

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
import ralteria.commonModels.XDriver
import ralteria.commonModels.XDriverSerializer
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XPriceListSerializer
import ralteria.commonModels.XSurcharge

@Suppress("EXPOSED_PROPERTY_TYPE")
public object XPanelGetInfoAckSerializer : GeneratedSerializer<XPanelGetInfoAck> {
    /**
     * The count of 5 must match the addElement calls in init.
     */
    public override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("XPanelGetInfoAck", this, 5)

    init {
        descriptor.addElement("_idMessage", isOptional = true)
        descriptor.addElement("result", isOptional = true)
        descriptor.addElement("driver", isOptional = true)
        descriptor.addElement("priceList", isOptional = true)
        descriptor.addElement("surcharges", isOptional = true)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): XPanelGetInfoAck {
        // Despite its name, this is the whole childSerializers array; slot 1 is read for the
        // result and slot 4 for the surcharges.
        val tmp_surcharges = XPanelGetInfoAck.childSerializers
        var `_idMessage`: Int = 0
        // one bit per decoded element; missing ones get their defaults in the constructor
        var bitField0_ = 0
        var result: XPanelResult? = null
        var driver: XDriver? = null
        var priceList: XPriceList? = null
        var surcharges: List<XSurcharge>? = null

        val dec = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Each value goes to its own variable, so a repeated element overwrites the earlier
            // one; object elements receive that earlier value as previousValue.
            when (val __index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    `_idMessage` = dec.decodeIntElement(descriptor, 0)
                    bitField0_ = bitField0_ or 1
                }
                1 -> {
                    result = dec.decodeSerializableElement(descriptor, 1, tmp_surcharges[1] as KSerializer<XPanelResult>, result)
                    bitField0_ = bitField0_ or 2
                }
                2 -> {
                    driver = dec.decodeSerializableElement(descriptor, 2, XDriverSerializer, driver)
                    bitField0_ = bitField0_ or 4
                }
                3 -> {
                    priceList =
                            dec.decodeSerializableElement(descriptor, 3, XPriceListSerializer, priceList)
                    bitField0_ = bitField0_ or 8
                }
                4 -> {
                    surcharges = dec.decodeSerializableElement(descriptor, 4, tmp_surcharges[4] as KSerializer<List<XSurcharge>>, surcharges)
                    // Bit 16 is 0x10, the bit the constructor tests for surcharges.
                    bitField0_ = bitField0_ or 16
                }
                else -> throw UnknownFieldException(__index)
            }
        }

        dec.endStructure(descriptor)
        // Example: if only result and priceList are decoded, bitField0_ = 2 or 8 = 10, so the
        // constructor sets driver to XDriver() and surcharges to emptyList().
        return XPanelGetInfoAck(
                bitField0_, `_idMessage`, result, driver, priceList, surcharges)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: XPanelGetInfoAck) {
        val output = encoder.beginStructure(descriptor)

        output.apply {
            // This method never writes element 0 directly; BaseRecord.write handles the base part
            // with the same descriptor before the other elements.
            BaseRecord.write(value, this, descriptor)
            // These default tests mirror the constructor defaults. An element omitted here because
            // it equals its default decodes back to that same default.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.result != XPanelResult.Ok)
                output.encodeSerializableElement(descriptor, 1, XPanelGetInfoAck.childSerializers[1] as KSerializer<XPanelResult>, value.result)
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.driver != XDriver())
                output.encodeSerializableElement(descriptor, 2, XDriverSerializer, value.driver)
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.priceList != XPriceList())
                output.encodeSerializableElement(descriptor, 3, XPriceListSerializer, value.priceList)
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.surcharges != emptyList<XSurcharge>())
                output.encodeSerializableElement(descriptor, 4, XPanelGetInfoAck.childSerializers[4] as KSerializer<List<XSurcharge>>, value.surcharges)
        }

        output.endStructure(descriptor)
    }

    /**
     * The index order must match the descriptor. The `!!` calls throw if slot 1 or slot 4 of the
     * companion array is null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            XPanelGetInfoAck.childSerializers[1]!!,
            XDriverSerializer,
            XPriceListSerializer,
            XPanelGetInfoAck.childSerializers[4]!!
    )
}
