/*
 * Reads and writes XPriceListXDrogomierz as a structure of twelve optional keys named after its
 * properties. Deserialize loops over the element indexes the format reports, decodes each one into
 * a local and sets one bit per index in seen. The model's seen constructor then replaces every
 * unread slot with its default, and its init block normalizes the result. Serialize walks the same
 * indexes in order and writes a key only when its value differs from the default or the format
 * demands defaults. The descriptor order, the when branches, the seen bits and the constructor's
 * argument order must all stay aligned.
 */
package ralteria.commonModels

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import taxi.api.PriceRoundingWithStartPriceType

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object XPriceListXDrogomierzSerializer : GeneratedSerializer<XPriceListXDrogomierz> {
    /**
     * Index n in this list is the n used by decodeElementIndex, by the decode and encode calls,
     * and by bit 1 shl n in seen. Adding a key means appending it here and extending all of those,
     * plus the model's seen constructor.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("pl.example.ralteria.commonModels.XPriceListXDrogomierz") {
            element<Double>("distance_multiplier_in_zone_1", isOptional = true)
            element<Double>("distance_multiplier_in_zone_2", isOptional = true)
            element<Double>("initial_distance_for_free", isOptional = true)
            element<Double>("upfront_payment_for_distance", isOptional = true)
            element<Double>("round_up_price_to", isOptional = true)
            element<Int>("price_rounding_type", isOptional = true)
            element<PriceRoundingWithStartPriceType>("price_rounding_with_start_price_type", isOptional = true)
            element<Int>("threshold_speed_for_time_charge", isOptional = true)
            element<Int>("initial_period_for_free", isOptional = true)
            element<Int>("upfront_payment_for_period", isOptional = true)
            element<Boolean>("dual_mode", isOptional = true)
            element<Double>("round_price_after_discount_to", isOptional = true)
        }
    /**
     * Index 6 comes from the model's companion, and !! throws when this is called if that slot is
     * null. The other entries are built-in primitive serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Int.serializer(),
        XPriceListXDrogomierz.childSerializers[6]!!,
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Boolean.serializer(),
        Double.serializer(),
    )
    override fun deserialize(decoder: Decoder): XPriceListXDrogomierz {
        return decoder.decodeStructure(descriptor) {
            // Bit values double with each index. Reading only round_up_price_to (index 4) and
            // dual_mode (index 10) gives seen = 0x10 or 0x400 = 0x410.
            var seen = 0
            // These zero starting values are placeholders. For any index whose bit stays unset,
            // the seen constructor uses its own default instead.
            var value0 = 0.0
            var value1 = 0.0
            var value2 = 0.0
            var value3 = 0.0
            var value4 = 0.0
            var value5 = 0
            // This stays null when the key is absent. The seen constructor then picks With, and it
            // dereferences the value only when bit 0x40 is set.
            var value6: PriceRoundingWithStartPriceType? = null
            var value7 = 0
            var value8 = 0
            var value9 = 0
            var value10 = false
            var value11 = 0.0
            var input = 1
            while (input != 0) {
                // Keys can arrive in any order. A repeated key sets the same bit again and its
                // later value replaces the earlier one, while an index outside 0 to 11 throws
                // UnknownFieldException.
                when (val element = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        input = 0
                    }
                    0 -> {
                        seen = seen or 0x00000001
                        value0 = decodeDoubleElement(descriptor, 0)
                    }
                    1 -> {
                        seen = seen or 0x00000002
                        value1 = decodeDoubleElement(descriptor, 1)
                    }
                    2 -> {
                        seen = seen or 0x00000004
                        value2 = decodeDoubleElement(descriptor, 2)
                    }
                    3 -> {
                        seen = seen or 0x00000008
                        value3 = decodeDoubleElement(descriptor, 3)
                    }
                    4 -> {
                        seen = seen or 0x00000010
                        value4 = decodeDoubleElement(descriptor, 4)
                    }
                    5 -> {
                        seen = seen or 0x00000020
                        value5 = decodeIntElement(descriptor, 5)
                    }
                    6 -> {
                        seen = seen or 0x00000040
                        value6 = decodeSerializableElement(
                            descriptor,
                            6,
                            XPriceListXDrogomierz.childSerializers[6]!!,
                            value6,
                        ) as PriceRoundingWithStartPriceType?
                    }
                    7 -> {
                        seen = seen or 0x00000080
                        value7 = decodeIntElement(descriptor, 7)
                    }
                    8 -> {
                        seen = seen or 0x00000100
                        value8 = decodeIntElement(descriptor, 8)
                    }
                    9 -> {
                        seen = seen or 0x00000200
                        value9 = decodeIntElement(descriptor, 9)
                    }
                    10 -> {
                        seen = seen or 0x00000400
                        value10 = decodeBooleanElement(descriptor, 10)
                    }
                    11 -> {
                        seen = seen or 0x00000800
                        value11 = decodeDoubleElement(descriptor, 11)
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
            // All twelve values are positional, so the argument order must match the seen
            // constructor exactly. After the defaults are picked, init replaces non-positive
            // multipliers, rounding steps and the upfront distance payment, so a decoded
            // round_up_price_to of 0.0 ends as 0.01.
            XPriceListXDrogomierz(
                seen,
                value0,
                value1,
                value2,
                value3,
                value4,
                value5,
                value6,
                value7,
                value8,
                value9,
                value10,
                value11,
            )
        }
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: XPriceListXDrogomierz) {
        // Each default compared below equals the one the seen constructor picks, so an omitted key
        // decodes back to the same value. Changing a default means changing it in both places.
        encoder.encodeStructure(descriptor) {
            // compareTo gives 0 only for an equal value, so a multiplier of 1.5 is written and 1.0
            // is left out.
            if (shouldEncodeElementDefault(descriptor, 0) || value.distance_multiplier_in_zone_1.compareTo(1.0) != 0) {
                encodeDoubleElement(descriptor, 0, value.distance_multiplier_in_zone_1)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.distance_multiplier_in_zone_2.compareTo(1.0) != 0) {
                encodeDoubleElement(descriptor, 1, value.distance_multiplier_in_zone_2)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.initial_distance_for_free.compareTo(1.0) != 0) {
                encodeDoubleElement(descriptor, 2, value.initial_distance_for_free)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.upfront_payment_for_distance.compareTo(0.5) != 0) {
                encodeDoubleElement(descriptor, 3, value.upfront_payment_for_distance)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.round_up_price_to.compareTo(0.01) != 0) {
                encodeDoubleElement(descriptor, 4, value.round_up_price_to)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.price_rounding_type != 0) {
                encodeIntElement(descriptor, 5, value.price_rounding_type)
            }
            // Any value other than With is written.
            if (shouldEncodeElementDefault(descriptor, 6) ||
                value.price_rounding_with_start_price_type != PriceRoundingWithStartPriceType.With
            ) {
                encodeSerializableElement(
                    descriptor,
                    6,
                    XPriceListXDrogomierz.childSerializers[6] as KSerializer<PriceRoundingWithStartPriceType>,
                    value.price_rounding_with_start_price_type,
                )
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.threshold_speed_for_time_charge != 20) {
                encodeIntElement(descriptor, 7, value.threshold_speed_for_time_charge)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.initial_period_for_free != 60) {
                encodeIntElement(descriptor, 8, value.initial_period_for_free)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.upfront_payment_for_period != 60) {
                encodeIntElement(descriptor, 9, value.upfront_payment_for_period)
            }
            // This is written only when true, since false is the default.
            if (shouldEncodeElementDefault(descriptor, 10) || value.dual_mode) {
                encodeBooleanElement(descriptor, 10, value.dual_mode)
            }
            // init replaces 0.0 with the positive round_up_price_to, so this key is written for
            // any object not reassigned to 0.0 afterwards. A default instance writes 0.01.
            if (shouldEncodeElementDefault(descriptor, 11) || value.round_price_after_discount_to.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, 11, value.round_price_after_discount_to)
            }
        }
    }
}
