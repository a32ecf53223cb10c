/*
 * Encodes and decodes XTripPrice with kotlinx.serialization by element index. The descriptor fixes
 * ten optional elements and their order, and childSerializers, deserialize and serialize all
 * address elements by those same indices 0–9. Decoding reads elements in whatever order the format
 * yields, records in a bit mask which ones were present, and hands the mask and values to
 * XTripPrice's constructor. Encoding writes an element only when it differs from its default or
 * the format asks for defaults.
 */
package ralteria.commonModels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object XTripPriceSerializer : GeneratedSerializer<XTripPrice> {
    /**
     * Every element is optional, so input may leave out any key. An element's position here is its
     * index everywhere else in this object, so this order must not change apart from deserialize
     * and serialize.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("pl.appdev.ralteria.commonModels.XTripPrice", XTripPriceSerializer, 10) {
            init {
                addElement("priceOK", isOptional = true)
                addElement("price", isOptional = true)
                addElement("percentageDiscount", isOptional = true)
                addElement("priceSurcharge", isOptional = true)
                addElement("routeLength", isOptional = true)
                addElement("routeTime", isOptional = true)
                addElement("partsOfRoute", isOptional = true)
                addElement("routeGeo", isOptional = true)
                addElement("isContractPrice", isOptional = true)
                addElement("acceptedPriceIndex", isOptional = true)
            }
        }

    /**
     * Serializers in element order. Element 6 reuses XTripPrice's own list serializer, the same
     * one that deserialize and serialize cast and use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            Double.serializer(),
            Int.serializer(),
            Double.serializer(),
            Int.serializer(),
            Int.serializer(),
            XTripPrice.childSerializers[6],
            String.serializer(),
            Boolean.serializer(),
            Int.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): XTripPrice {
        val decoderOfDescriptor = decoder.beginStructure(descriptor)
        // Presence mask: bit n is set once element n is decoded. For example, input holding only
        // price and routeGeo leaves 0x2 or 0x80 = 0x82. The locals below keep zero values or nulls
        // for elements that never arrive.
        var bits0 = 0
        var local0 = false
        var local1 = 0.0
        var local2 = 0
        var local3 = 0.0
        var local4 = 0
        var local5 = 0
        var local6: List<XPartRouteInfo>? = null
        var local7: String? = null
        var local8 = false
        var local9 = 0
        var readAll = true
        // Runs until the decoder reports DECODE_DONE; setting readAll to false ends the loop at
        // the next check. An element seen twice is overwritten by its later value, and for element
        // 6 the earlier list is passed in as the previous value.
        loop@ while (true) {
            if (!readAll) break@loop
            val i = decoderOfDescriptor.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    local0 = decoderOfDescriptor.decodeBooleanElement(descriptor, 0)
                    bits0 = bits0 or 0x1
                }
                1 -> {
                    local1 = decoderOfDescriptor.decodeDoubleElement(descriptor, 1)
                    bits0 = bits0 or 0x2
                }
                2 -> {
                    local2 = decoderOfDescriptor.decodeIntElement(descriptor, 2)
                    bits0 = bits0 or 0x4
                }
                3 -> {
                    local3 = decoderOfDescriptor.decodeDoubleElement(descriptor, 3)
                    bits0 = bits0 or 0x8
                }
                4 -> {
                    local4 = decoderOfDescriptor.decodeIntElement(descriptor, 4)
                    bits0 = bits0 or 0x10
                }
                5 -> {
                    local5 = decoderOfDescriptor.decodeIntElement(descriptor, 5)
                    bits0 = bits0 or 0x20
                }
                6 -> {
                    local6 = decoderOfDescriptor.decodeSerializableElement(descriptor, 6,
                        XTripPrice.childSerializers[6] as KSerializer<List<XPartRouteInfo>>, local6)
                    bits0 = bits0 or 0x40
                }
                7 -> {
                    local7 = decoderOfDescriptor.decodeStringElement(descriptor, 7)
                    bits0 = bits0 or 0x80
                }
                8 -> {
                    local8 = decoderOfDescriptor.decodeBooleanElement(descriptor, 8)
                    bits0 = bits0 or 0x100
                }
                9 -> {
                    local9 = decoderOfDescriptor.decodeIntElement(descriptor, 9)
                    bits0 = bits0 or 0x200
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Pairs with beginStructure above and must come after the loop, so the format can close
        // the structure.
        decoderOfDescriptor.endStructure(descriptor)
        // The mask goes first, then the ten values in element order 0–9; absent elements arrive as
        // the zero values or nulls set above.
        return XTripPrice(bits0, local0, local1, local2, local3, local4, local5,
            local6, local7, local8, local9)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: XTripPrice) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // Every element follows this rule: it is written when the format requests defaults for it,
        // or when its value differs from the default. For example, with defaults off, a priceOK of
        // false is left out and true is written.
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || value.priceOK != false) {
            output.encodeBooleanElement(serialDesc, 0, value.priceOK)
        }
        // Double.compareTo puts -0.0 below 0.0 and NaN above every other value, so a price of -0.0
        // or NaN counts as non-default and is written.
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || value.price.compareTo(0.0) != 0) {
            output.encodeDoubleElement(serialDesc, 1, value.price)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 2) || value.percentageDiscount != 0) {
            output.encodeIntElement(serialDesc, 2, value.percentageDiscount)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 3) || value.priceSurcharge.compareTo(0.0) != 0) {
            output.encodeDoubleElement(serialDesc, 3, value.priceSurcharge)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 4) || value.routeLength != 0) {
            output.encodeIntElement(serialDesc, 4, value.routeLength)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 5) || value.routeTime != 0) {
            output.encodeIntElement(serialDesc, 5, value.routeTime)
        }
        // List equality compares elements only, so any empty list matches emptyList<String>()
        // whatever its element type; only a non-empty partsOfRoute is written.
        if (output.shouldEncodeElementDefault(this.descriptor, 6) || value.partsOfRoute != emptyList<String>()) {
            output.encodeSerializableElement(serialDesc, 6,
                XTripPrice.childSerializers[6] as KSerializer<List<XPartRouteInfo>>, value.partsOfRoute)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 7) || value.routeGeo != "") {
            output.encodeStringElement(serialDesc, 7, value.routeGeo)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 8) || value.isContractPrice != false) {
            output.encodeBooleanElement(serialDesc, 8, value.isContractPrice)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 9) || value.acceptedPriceIndex != 0) {
            output.encodeIntElement(serialDesc, 9, value.acceptedPriceIndex)
        }
        // Closes the structure opened by beginStructure; the format needs this call to finish the
        // object.
        output.endStructure(serialDesc)
    }
}
