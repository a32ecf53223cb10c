/*
 * Converts XPanelCabFree to and from a structured format with kotlinx.serialization. It maps four
 * optional elements to indices 0 to 3: _idMessage, driver, priceList and surcharges. deserialize
 * reads elements in whatever order the decoder reports them, records each index it sees as a bit,
 * and passes the bits and the raw values to an XPanelCabFree constructor. serialize lets
 * BaseRecord.write go first, then writes elements 1 to 3 only when they differ from their defaults
 * or when the format asks for defaults. deserialize, serialize and childSerializers all take the
 * surcharges list serializer from slot 3 of XPanelCabFree.childSerializers.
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
public object XPanelCabFreeSerializer : GeneratedSerializer<XPanelCabFree> {
    /**
     * The third argument is the element count and must equal the number of addElement calls in
     * init. The indices used below follow the order of those calls.
     */
    public override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("XPanelCabFree", this, 4)

    init {
        descriptor.addElement("_idMessage", isOptional = true)
        descriptor.addElement("driver", isOptional = true)
        descriptor.addElement("priceList", isOptional = true)
        descriptor.addElement("surcharges", isOptional = true)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): XPanelCabFree {
        // Despite its name, this holds the whole shared childSerializers array; only slot 3 is
        // read here.
        val tmp_surcharges = XPanelCabFree.childSerializers
        var _idMessage = 0
        // one bit per decoded element; missing ones get their defaults in the constructor
        var bitField0_ = 0
        var driver: XDriver? = null
        var priceList: XPriceList? = null
        var surcharges: List<XSurcharge>? = null

        val dec = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // A repeated index overwrites the earlier value and sets the same bit again; for
            // object elements the earlier value is passed on as previousValue.
            when (val __index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    _idMessage = dec.decodeIntElement(descriptor, 0)
                    bitField0_ = bitField0_ or 1
                }
                1 -> {
                    driver = dec.decodeSerializableElement(descriptor, 1, XDriverSerializer, driver)
                    bitField0_ = bitField0_ or 2
                }
                2 -> {
                    priceList =
                            dec.decodeSerializableElement(descriptor, 2, XPriceListSerializer, priceList)
                    bitField0_ = bitField0_ or 4
                }
                3 -> {
                    surcharges = dec.decodeSerializableElement(descriptor, 3, tmp_surcharges[3] as KSerializer<List<XSurcharge>>, surcharges)
                    bitField0_ = bitField0_ or 8
                }
                else -> throw UnknownFieldException(__index)
            }
        }

        dec.endStructure(descriptor)
        // Example: an input with only _idMessage and surcharges leaves bitField0_ at 1 or 8 = 9,
        // so driver and priceList reach the constructor as null with bits 2 and 4 clear.
        return XPanelCabFree(
                bitField0_, _idMessage, driver, priceList, surcharges)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: XPanelCabFree) {
        val output = encoder.beginStructure(descriptor)

        output.apply {
            // This method never encodes element 0 itself; BaseRecord.write runs first with the
            // same descriptor, before elements 1 to 3.
            BaseRecord.write(value, this, descriptor)
            // The default test uses equals against a new XDriver(), so a driver equal to that is
            // skipped unless shouldEncodeElementDefault returns true.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.driver != XDriver())
                output.encodeSerializableElement(descriptor, 1, XDriverSerializer, value.driver)
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.priceList != XPriceList())
                output.encodeSerializableElement(descriptor, 2, XPriceListSerializer, value.priceList)
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.surcharges != emptyList<XSurcharge>())
                output.encodeSerializableElement(descriptor, 3, XPanelCabFree.childSerializers[3] as KSerializer<List<XSurcharge>>, value.surcharges)
        }

        output.endStructure(descriptor)
    }

    /**
     * The order follows the element indices: Int for _idMessage, then driver, priceList and the
     * list serializer from slot 3. The `!!` throws if that slot is null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            XDriverSerializer,
            XPriceListSerializer,
            XPanelCabFree.childSerializers[3]!!
    )
}
