// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ralteria.commonModels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Encodes XPriceListFare2Options as from_hour, to_hour and holidays at indices 0 to 2, omitting
 * each when it equals its default (0, 0 or an empty list) unless the encoder asks for defaults.
 * The holidays serializer is taken from XPriceListFare2Options.childSerializers(), so writing and
 * reading use the same one.
 */
object XPriceListFare2OptionsSerializer : GeneratedSerializer<XPriceListFare2Options> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("pl.example.ralteria.commonModels.XPriceListFare2Options", this, 3).apply {
            addElement("from_hour", true)
            addElement("to_hour", true)
            addElement("holidays", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: XPriceListFare2Options) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.fromHour != 0) {
            output.encodeIntElement(descriptor, 0, value.fromHour)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.toHour != 0) {
            output.encodeIntElement(descriptor, 1, value.toHour)
        }
        // List equality compares contents, so any empty list counts as the default and is skipped,
        // while a non-empty list is always written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.holidays != emptyList<Int>()) {
            output.encodeSerializableElement(
                descriptor,
                2,
                XPriceListFare2Options.childSerializers()[2] as KSerializer<List<Holiday>>,
                value.holidays
            )
        }
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): XPriceListFare2Options {
        val beginStructure = decoder.beginStructure(descriptor)
        // Fetched once before the loop, so index 2 of this array is reused for every holidays
        // element that arrives.
        val typeParametersSerializers = XPriceListFare2Options.childSerializers()
        var decodeElementIndex: Int
        var bitMask = 0
        var fromHour = 0
        var toHour = 0
        // Stays null when holidays is absent from the input, and is then handed to the constructor
        // with bit 4 clear.
        var holidays: List<Int>? = null
        var decoding = true
        while (decoding) {
            decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                decoding = false
            } else if (decodeElementIndex == 0) {
                fromHour = beginStructure.decodeIntElement(descriptor, 0)
                bitMask = bitMask or 1
            } else if (decodeElementIndex == 1) {
                toHour = beginStructure.decodeIntElement(descriptor, 1)
                bitMask = bitMask or 2
            } else {
                if (decodeElementIndex != 2) {
                    throw UnknownFieldException(decodeElementIndex)
                }
                // The list read so far is passed as the previous value, so a repeated holidays
                // element is decoded with the earlier result available to the decoder.
                holidays = beginStructure.decodeSerializableElement(
                    descriptor, 2, typeParametersSerializers[2], holidays
                ) as List<Int>?
                bitMask = bitMask or 4
            }
        }
        beginStructure.endStructure(descriptor)
        // The mask has bit 1 for from_hour, bit 2 for to_hour and bit 4 for holidays; for example,
        // input with only to_hour gives mask 2, and fromHour stays 0 with holidays null.
        return XPriceListFare2Options(bitMask, fromHour, toHour, holidays)
    }

    /**
     * Int serializers for the two hours, and at index 2 the same holidays serializer that
     * serialize and deserialize use, in descriptor element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = XPriceListFare2Options.childSerializers()
        return arrayOf(Int.serializer(), Int.serializer(), childSerializers[2])
    }
}
