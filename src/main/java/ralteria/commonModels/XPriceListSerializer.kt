// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ralteria.commonModels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Encodes XPriceList as eleven optional elements in constructor order, indices 0 to 10, writing
 * each one only when it differs from its default or the encoder asks for defaults. Nested objects
 * go through their own serializers, with the two option objects as nullable elements and
 * x_taksometr and x_drogomierz as non-null ones. Decoding gathers whatever elements arrive, in any
 * order. It then hands the values, with a presence mask, to XPriceList's mask constructor, which
 * fills the rest with defaults.
 */
object XPriceListSerializer : GeneratedSerializer<XPriceList> {
    /**
     * The count 11 must equal the number of addElement calls. The position of each call is the
     * index that serialize, deserialize and childSerializers all use for that field.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("pl.example.ralteria.commonModels.XPriceList", this, 11).apply {
            addElement("price_list_name", true)
            addElement("starting_price", true)
            addElement("fare1", true)
            addElement("fare2", true)
            addElement("fare3", true)
            addElement("fare4", true)
            addElement("hourly_rate", true)
            addElement("fare2_options", true)
            addElement("fare3_options", true)
            addElement("x_taksometr", true)
            addElement("x_drogomierz", true)
        }

    override fun serialize(encoder: Encoder, value: XPriceList) {
        val output = encoder.beginStructure(descriptor)
        // Skipped only when the name equals XPriceList's default name.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.price_list_name != "") {
            output.encodeStringElement(descriptor, 0, value.price_list_name)
        }
        // Double.compare treats -0.0 as nonzero, so a -0.0 price, fare or rate is written; only
        // +0.0 is skipped for indices 1 to 6.
        if (output.shouldEncodeElementDefault(descriptor, 1) || java.lang.Double.compare(value.starting_price, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 1, value.starting_price)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || java.lang.Double.compare(value.fare1, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 2, value.fare1)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || java.lang.Double.compare(value.fare2, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 3, value.fare2)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || java.lang.Double.compare(value.fare3, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 4, value.fare3)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || java.lang.Double.compare(value.fare4, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 5, value.fare4)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || java.lang.Double.compare(value.hourly_rate, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 6, value.hourly_rate)
        }
        // Null option objects are skipped; when the encoder asks for defaults, the null itself is
        // written through the nullable element call.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.fare2_options != null) {
            output.encodeNullableSerializableElement(descriptor, 7, XPriceListFare2OptionsSerializer, value.fare2_options)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.fare3_options != null) {
            output.encodeNullableSerializableElement(descriptor, 8, XPriceListFare3OptionsSerializer, value.fare3_options)
        }
        // Compared through equals with a newly built default instance; the section is skipped only
        // when it equals that instance, and x_drogomierz below works the same way.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.x_taksometr != XPriceListRalteRia()) {
            output.encodeSerializableElement(descriptor, 9, XPriceListRalteRiaSerializer, value.x_taksometr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.x_drogomierz != XPriceListXDrogomierz()) {
            output.encodeSerializableElement(descriptor, 10, XPriceListXDrogomierzSerializer, value.x_drogomierz)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): XPriceList {
        // Each local starts at a value the mask constructor ignores when that field's bit is
        // clear; the nullable ones stay null only for elements that never arrive.
        var fare2 = 0.0
        var fare1 = 0.0
        var starting_price = 0.0
        var price_list_name: String? = null
        var x_drogomierz: XPriceListXDrogomierz? = null
        var fare3 = 0.0
        var fare4 = 0.0
        var hourly_rate = 0.0
        var fare2_options: XPriceListFare2Options? = null
        var fare3_options: XPriceListFare3Options? = null
        var x_taksometr: XPriceListRalteRia? = null
        val beginStructure = decoder.beginStructure(descriptor)
        var decoding = true
        var bitMask = 0
        // Elements may come in any order and only those present appear. The loop ends when
        // decodeElementIndex returns -1, and any index outside 0 to 10 throws
        // UnknownFieldException.
        while (decoding) {
            // Element i sets bit 1 shl i, matching the checks in XPriceList's mask constructor;
            // for example, fare3 at index 4 sets 16, which the constructor tests as 0x10.
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    price_list_name = beginStructure.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    starting_price = beginStructure.decodeDoubleElement(descriptor, 1)
                    bitMask = bitMask or 2
                }

                2 -> {
                    fare1 = beginStructure.decodeDoubleElement(descriptor, 2)
                    bitMask = bitMask or 4
                }

                3 -> {
                    fare2 = beginStructure.decodeDoubleElement(descriptor, 3)
                    bitMask = bitMask or 8
                }

                4 -> {
                    fare3 = beginStructure.decodeDoubleElement(descriptor, 4)
                    bitMask = bitMask or 16
                }

                5 -> {
                    fare4 = beginStructure.decodeDoubleElement(descriptor, 5)
                    bitMask = bitMask or 32
                }

                6 -> {
                    hourly_rate = beginStructure.decodeDoubleElement(descriptor, 6)
                    bitMask = bitMask or 64
                }

                // Passing the current value as the previous one lets a repeated element be decoded
                // with the earlier object available. A null in the input keeps fare2_options null
                // but still sets bit 128.
                7 -> {
                    fare2_options = beginStructure.decodeNullableSerializableElement(
                        descriptor, 7, XPriceListFare2OptionsSerializer, fare2_options
                    )
                    bitMask = bitMask or 128
                }

                8 -> {
                    fare3_options = beginStructure.decodeNullableSerializableElement(
                        descriptor, 8, XPriceListFare3OptionsSerializer, fare3_options
                    )
                    bitMask = bitMask or 256
                }

                9 -> {
                    // Bit 512 is set only after x_taksometr is assigned a decoded non-null value,
                    // so the constructor's !! on it runs only when a value was read; the same
                    // holds for x_drogomierz and bit 1024.
                    x_taksometr = beginStructure.decodeSerializableElement(
                        descriptor, 9, XPriceListRalteRiaSerializer, x_taksometr
                    )
                    bitMask = bitMask or 512
                }

                10 -> {
                    x_drogomierz = beginStructure.decodeSerializableElement(
                        descriptor,
                        10,
                        XPriceListXDrogomierzSerializer,
                        x_drogomierz
                    )
                    bitMask = bitMask or 1024
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // Example: input with only fare1 = 2.5 and hourly_rate = 40 gives mask 4 or 64 = 68.
        // XPriceList then gets those two values, the default name, 0.0 for the other numbers, null
        // options and default nested sections.
        return XPriceList(
            bitMask,
            price_list_name,
            starting_price,
            fare1,
            fare2,
            fare3,
            fare4,
            hourly_rate,
            fare2_options,
            fare3_options,
            x_taksometr,
            x_drogomierz
        )
    }

    /**
     * Order must follow the descriptor indices. The two option serializers are wrapped in nullable
     * because those elements can hold null, while the nested sections cannot.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = arrayOf<KSerializer<*>>(
            String.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            XPriceListFare2OptionsSerializer.nullable,
            XPriceListFare3OptionsSerializer.nullable,
            XPriceListRalteRiaSerializer,
            XPriceListXDrogomierzSerializer
        )
        return childSerializers
    }
}
