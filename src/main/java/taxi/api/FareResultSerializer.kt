/*
 * Reads and writes XTaxiXDrogomierzCennikWynik as a structure of 27 named elements, each at an
 * index fixed by the descriptor. Decoding takes keys in whatever order they arrive and fills one
 * local per element, leaving missing ones at built-in defaults before it builds the result.
 * Encoding lets BaseAccountRequest.writeSelf write indexes 0 and 1, then writes every other
 * element only when it differs from that same default or when the format asks for defaults. Both
 * directions share the defaults, so a changed default must be changed in deserialize and in
 * serialize together.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ralteria.commonModels.XPriceListFare2Options
import ralteria.commonModels.XPriceListFare2OptionsSerializer

object FareResultSerializer : GeneratedSerializer<XTaxiXDrogomierzCennikWynik> {
    /**
     * The order of the elements fixes each field's index, and deserialize, serialize and
     * childSerializers all depend on it, so inserting or moving a name shifts every later index in
     * all three. All 27 elements are optional, so any of them may be missing from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("pl.example.ralteria.api.XTaxiXDrogomierzCennikWynik", this, 27).apply {
            addElement("id", isOptional = true)
            addElement("sesja", isOptional = true)
            addElement("wynik", isOptional = true)
            addElement("cena_poczatkowa", isOptional = true)
            addElement("stawka_godzinowa", isOptional = true)
            addElement("taryfa1", isOptional = true)
            addElement("taryfa2", isOptional = true)
            addElement("taryfa3", isOptional = true)
            addElement("taryfa4", isOptional = true)
            addElement("distance_multiplier_in_zone_1", isOptional = true)
            addElement("distance_multiplier_in_zone_2", isOptional = true)
            addElement("initial_distance_for_free", isOptional = true)
            addElement("upfront_payment_for_distance", isOptional = true)
            addElement("round_up_price_to", isOptional = true)
            addElement("price_rounding_type", isOptional = true)
            addElement("price_rounding_with_start_price_type", isOptional = true)
            addElement("threshold_speed_for_time_charge", isOptional = true)
            addElement("initial_period_for_free", isOptional = true)
            addElement("upfront_payment_for_period", isOptional = true)
            addElement("dual_mode", isOptional = true)
            addElement("round_price_after_discount_to", isOptional = true)
            addElement("ralteria_round_price_for_waiting_time_to", isOptional = true)
            addElement("ralteria_round_price_after_discount_to", isOptional = true)
            addElement("mozliwa_doplata", isOptional = true)
            addElement("mozliwe_cenniki", isOptional = true)
            addElement("fare2_options", isOptional = true)
            addElement("urban_areas", isOptional = true)
        }

    /**
     * Entry i must be the serializer for descriptor element i, and the trailing comments name the
     * element each entry belongs to.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(), // id
            String.serializer(), // sesja
            String.serializer(), // wynik
            Double.serializer(), // cena_poczatkowa
            Double.serializer(), // stawka_godzinowa
            Double.serializer(), // taryfa1
            Double.serializer(), // taryfa2
            Double.serializer(), // taryfa3
            Double.serializer(), // taryfa4
            Double.serializer(), // distance_multiplier_in_zone_1
            Double.serializer(), // distance_multiplier_in_zone_2
            Double.serializer(), // initial_distance_for_free
            Double.serializer(), // upfront_payment_for_distance
            Double.serializer(), // round_up_price_to
            Int.serializer(), // price_rounding_type
            PriceRoundingWithStartPriceType.serializer(), // price_rounding_with_start_price_type
            Int.serializer(), // threshold_speed_for_time_charge
            Int.serializer(), // initial_period_for_free
            Int.serializer(), // upfront_payment_for_period
            Boolean.serializer(), // dual_mode
            Double.serializer(), // round_price_after_discount_to
            Double.serializer(), // ralteria_round_price_for_waiting_time_to
            Double.serializer(), // ralteria_round_price_after_discount_to
            ListSerializer(SurchargeSerializer), // mozliwa_doplata
            ListSerializer(String.serializer()), // mozliwe_cenniki
            XPriceListFare2Options.serializer().nullable,
            ListSerializer(XUrbanAreaJson.serializer()),
        )

    @Suppress("LongMethod")
    override fun deserialize(decoder: Decoder): XTaxiXDrogomierzCennikWynik {
        val composite = decoder.beginStructure(descriptor)
        // Each local holds the value its field gets when its key is missing from the input. These
        // are the same values serialize compares against when it decides to skip a field.
        var arg0: String? = null
        var arg1: String? = null
        var arg2: String? = null
        var arg3 = 0.0
        var arg4 = 0.0
        var arg5 = 0.0
        var arg6 = 0.0
        var arg7 = 0.0
        var arg8 = 0.0
        // Indexes 9 to 11 and index 13 default to 1.0 and index 12 defaults to 0.01, not zero, so
        // a reply that leaves them out gets those values.
        var arg9 = 1.0
        var arg10 = 1.0
        var arg11 = 1.0
        var arg12 = 0.01
        var arg13 = 1.0
        var arg14 = 0
        var arg15 = PriceRoundingWithStartPriceType.With
        // Index 16 defaults to 20 and indexes 17 and 18 default to 60. For example, input that
        // lacks threshold_speed_for_time_charge leaves arg16 at 20.
        var arg16 = 20
        var arg17 = 60
        var arg18 = 60
        var arg19 = false
        var arg20 = 0.0
        var arg21 = 1.0
        var arg22 = .01
        var arg23 = listOf<XTaxiWycenaKursuDoplata>()
        var arg24 = listOf<String>()
        // fare2_options is the only nullable element and stays null when it is absent.
        var arg25: XPriceListFare2Options? = null
        var arg26 = listOf<XUrbanAreaJson>()

        // Keys may arrive in any order. decodeElementIndex maps each key to its descriptor index
        // until it returns DECODE_DONE, and any index outside 0 to 26 ends decoding with
        // UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Indexes 0 to 2 are read as plain strings. Indexes 0 and 1 are the fields that
                // BaseAccountRequest.writeSelf writes on the way out.
                0 -> {
                    arg0 = composite.decodeStringElement(descriptor, index = index)
                }
                1 -> {
                    arg1 = composite.decodeStringElement(descriptor, index = index)
                }
                2 -> {
                    arg2 = composite.decodeStringElement(descriptor, index = index)
                }

                3 -> {
                    arg3 = composite.decodeDoubleElement(descriptor, index = index)
                }
                4 -> {
                    arg4 = composite.decodeDoubleElement(descriptor, index = index)
                }
                5 -> {
                    arg5 = composite.decodeDoubleElement(descriptor, index = index)
                }
                6 -> {
                    arg6 = composite.decodeDoubleElement(descriptor, index = index)
                }
                7 -> {
                    arg7 = composite.decodeDoubleElement(descriptor, index = index)
                }
                8 -> {
                    arg8 = composite.decodeDoubleElement(descriptor, index = index)
                }
                9 -> {
                    arg9 = composite.decodeDoubleElement(descriptor, index = index)
                }
                10 -> {
                    arg10 = composite.decodeDoubleElement(descriptor, index = index)
                }
                11 -> {
                    arg11 = composite.decodeDoubleElement(descriptor, index = index)
                }
                12 -> {
                    arg12 = composite.decodeDoubleElement(descriptor, index = index)
                }
                13 -> {
                    arg13 = composite.decodeDoubleElement(descriptor, index = index)
                }

                14 -> {
                    arg14 = composite.decodeIntElement(descriptor, index = index)
                }
                15 -> {
                    // The enum is read with PriceRoundingWithStartPriceType.serializer(), the same
                    // serializer that childSerializers lists at index 15.
                    arg15 = composite.decodeSerializableElement(
                        descriptor, index, PriceRoundingWithStartPriceType.serializer(), arg15
                    )
                }

                16 -> {
                    arg16 = composite.decodeIntElement(descriptor, index)
                }
                17 -> {
                    arg17 = composite.decodeIntElement(descriptor, index)
                }
                18 -> {
                    arg18 = composite.decodeIntElement(descriptor, index)
                }
                19 -> {
                    arg19 = composite.decodeBooleanElement(descriptor, index)
                }
                20 -> {
                    arg20 = composite.decodeDoubleElement(descriptor, index)
                }
                21 -> {
                    arg21 = composite.decodeDoubleElement(descriptor, index)
                }
                22 -> {
                    arg22 = composite.decodeDoubleElement(descriptor, index)
                }
                // Items are read through SurchargeSerializer and stored as XTaxiWycenaKursuDoplata
                // values, the element type of arg23.
                23 -> {
                    arg23 = composite.decodeSerializableElement(descriptor, index, ListSerializer(SurchargeSerializer), arg23)
                }
                24 -> {
                    arg24 = composite.decodeSerializableElement(descriptor, index, ListSerializer(String.serializer()), arg24)
                }
                25 -> {
                    // Because this uses decodeNullableSerializableElement, an explicit null in the
                    // input also leaves arg25 null.
                    arg25 = composite.decodeNullableSerializableElement(descriptor, index, XPriceListFare2OptionsSerializer, arg25)
                }
                26 -> {
                    arg26 = composite.decodeSerializableElement(descriptor, index, ListSerializer(XUrbanAreaJson.serializer()), arg26)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // fields that were not present fall back to their defaults
        val tmp0 = arg0
        // Only the three strings start out null, so only they need a fallback. Without it, the !!
        // in the constructor call would throw NullPointerException for a reply missing id, sesja
        // or wynik.
        if (tmp0 == null) arg0 = ""
        val tmp1 = arg1
        if (tmp1 == null) arg1 = ""
        val tmp2 = arg2
        if (tmp2 == null) arg2 = ""

        // This must follow the loop, so the decoder finishes the structure only after DECODE_DONE.
        composite.endStructure(descriptor)

        // The first argument has its 27 low bits set, one per descriptor element. Every later
        // argument is the local for that element in index order, with defaults included.
        return XTaxiXDrogomierzCennikWynik(
            0x7ffffff, arg0!!, arg1!!, arg2!!,
            arg3, arg4, arg5, arg6,
            arg7, arg8, arg9, arg10,
            arg11, arg12, arg13,
            arg14, arg15, arg16, arg17, arg18, arg19,
            arg20, arg21, arg22, arg23,
            arg24, arg25, arg26
        )
    }

    /**
     * Each element is written only if it differs from the default that deserialize assigns, or if
     * the format asks for defaults, so decoding the output restores the same values.
     */
    override fun serialize(encoder: Encoder, value: XTaxiXDrogomierzCennikWynik) {
        encoder.beginStructure(descriptor).run {
            // Writes id and sesja as indexes 0 and 1 from the inherited account and session. It
            // must come first because those are this descriptor's first two elements.
            BaseAccountRequest.writeSelf(value, this, descriptor)

            // Index 2 is wynik, taken from value.label, and it is dropped when empty.
            if (shouldEncodeElementDefault(descriptor, index = 2) || value.label != "") {
                encodeStringElement(descriptor, index = 2, value.label)
            }

            // Double.compareTo gives a total order, so -0.0 counts as different from 0.0 and is
            // written, and NaN also differs and is written. Only an exact 0.0 is skipped.
            if (shouldEncodeElementDefault(descriptor, index = 3) || value.zoom.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, index = 3, value.zoom)
            }
            if (shouldEncodeElementDefault(descriptor, index = 4) || value.pan.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, index = 4, value.pan)
            }
            if (shouldEncodeElementDefault(descriptor, index = 5) || value.tilt.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, index = 5, value.tilt)
            }
            if (shouldEncodeElementDefault(descriptor, index = 6) || value.rotation.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, index = 6, value.rotation)
            }
            if (shouldEncodeElementDefault(descriptor, index = 7) || value.brightness.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, index = 7, value.brightness)
            }
            if (shouldEncodeElementDefault(descriptor, index = 8) || value.contrast.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, index = 8, value.contrast)
            }
            // scaleX, scaleY and skewX are compared with 1.0, the defaults of indexes 9 to 11. A
            // value of 1.0 is omitted and 1.5 is written.
            if (shouldEncodeElementDefault(descriptor, index = 9) || value.scaleX.compareTo(1.0) != 0) {
                encodeDoubleElement(descriptor, index = 9, value.scaleX)
            }
            if (shouldEncodeElementDefault(descriptor, index = 10) || value.scaleY.compareTo(1.0) != 0) {
                encodeDoubleElement(descriptor, index = 10, value.scaleY)
            }
            if (shouldEncodeElementDefault(descriptor, index = 11) || value.skewX.compareTo(1.0) != 0) {
                encodeDoubleElement(descriptor, index = 11, value.skewX)
            }
            // skewY is compared with 0.01, the default of index 12. So 0.0 is written here, even
            // though 0.0 is skipped for indexes 3 to 8.
            if (shouldEncodeElementDefault(descriptor, index = 12) || value.skewY.compareTo(0.01) != 0) {
                encodeDoubleElement(descriptor, index = 12, value.skewY)
            }

            if (shouldEncodeElementDefault(descriptor, index = 13) || value.opacity.compareTo(1.0) != 0) {
                encodeDoubleElement(descriptor, index = 13, value.opacity)
            }
            // mode is index 14, price_rounding_type, and its default of 0 is left out.
            if (shouldEncodeElementDefault(descriptor, index = 14) || value.mode != 0) {
                encodeIntElement(descriptor, index = 14, value.mode)
            }
            // quality is index 15 and is written with the enum's own serializer, the same one that
            // deserialize reads it with.
            if (shouldEncodeElementDefault(descriptor, index = 15) || value.quality != PriceRoundingWithStartPriceType.With) {
                encodeSerializableElement(
                    descriptor, index = 15, PriceRoundingWithStartPriceType.serializer(), value.quality
                )
            }
            // width, height and depth are indexes 16 to 18, with defaults 20, 60 and 60. A height
            // of 60 is omitted and 45 is written.
            if (shouldEncodeElementDefault(descriptor, index = 16) || value.width != 20) {
                encodeIntElement(descriptor, index = 16, value.width)
            }
            if (shouldEncodeElementDefault(descriptor, index = 17) || value.height != 60) {
                encodeIntElement(descriptor, index = 17, value.height)
            }
            if (shouldEncodeElementDefault(descriptor, index = 18) || value.depth != 60) {
                encodeIntElement(descriptor, index = 18, value.depth)
            }
            // enabled is dual_mode, and by default only true is written.
            if (shouldEncodeElementDefault(descriptor, index = 19) || value.enabled != false) {
                encodeBooleanElement(descriptor, index = 19, value.enabled)
            }
            // delay, duration and interval are indexes 20 to 22, whose defaults are 0.0, 1.0 and
            // 0.01.
            if (shouldEncodeElementDefault(descriptor, index = 20) || value.delay.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, index = 20, value.delay)
            }
            if (shouldEncodeElementDefault(descriptor, index = 21) || value.duration.compareTo(1.0) != 0) {
                encodeDoubleElement(descriptor, index = 21, value.duration)
            }
            if (shouldEncodeElementDefault(descriptor, index = 22) || value.interval.compareTo(0.01) != 0) {
                encodeDoubleElement(descriptor, index = 22, value.interval)
            }

            // Lists compare by content, so any empty list counts as the default and is skipped,
            // whatever its element type. A list with one surcharge is written.
            if (shouldEncodeElementDefault(descriptor, index = 23) || value.steps != emptyList<Double>()) {
                encodeSerializableElement(
                    descriptor, index = 23, ListSerializer(SurchargeSerializer), value.steps
                )
            }
            if (shouldEncodeElementDefault(descriptor, index = 24) || value.marks != emptyList<Double>()) {
                encodeSerializableElement(
                    descriptor, index = 24, ListSerializer(String.serializer()), value.marks
                )
            }
            // bounds is written as fare2_options only when it is non-null, unless defaults are
            // encoded, in which case a null is written explicitly.
            if (shouldEncodeElementDefault(descriptor, index = 25) || value.bounds != null) {
                encodeNullableSerializableElement(
                    descriptor, index = 25, XPriceListFare2OptionsSerializer, value.bounds
                )
            }
            // extras is urban_areas and is skipped when empty.
            if (shouldEncodeElementDefault(descriptor, index = 26) || value.extras != emptyList<XUrbanAreaJson>()) {
                encodeSerializableElement(
                    descriptor, index = 26, ListSerializer(XUrbanAreaJson.serializer()), value.extras
                )
            }

            // This closes the same CompositeEncoder that beginStructure opened, since it runs
            // inside run.
            endStructure(descriptor)
        }
    }
}
