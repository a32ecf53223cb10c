// Builds on the serialization plugin's internal classes, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps FarePoint to two optional elements, cena as Double and odleglosc as Int, each defaulting to
 * zero when absent.
 */
@OptIn(InternalSerializationApi::class)
object XTaxiInfoSerializer : GeneratedSerializer<FarePoint> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.ralteria.api.XTaxiInfoDlaPunktu", this, 2).apply {
            addElement("cena", true)
            addElement("odleglosc", true)
        }

    /**
     * Either key may be absent or repeated; the last decoded value is kept, and its flag picks it
     * over the zero default.
     */
    override fun deserialize(decoder: Decoder): FarePoint {
        val dec = decoder.beginStructure(descriptor)
        var cena: Double? = null
        var cenaSeen1 = false
        var odleglosc: Int? = null
        var odlegloscSeen1 = false
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> cena = dec.decodeDoubleElement(descriptor, 0).also { cenaSeen1 = true }
                1 -> odleglosc = dec.decodeIntElement(descriptor, 1).also { odlegloscSeen1 = true }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // The middle constructor argument is fixed at 3 on every decode and is neither read from
        // input nor written by serialize, so input with only "cena":12.5 gives FarePoint(12.5, 3,
        // 0).
        return FarePoint(
            if (cenaSeen1) cena!! else 0.0, 3,
            if (odlegloscSeen1) odleglosc!! else 0
        )
    }

    override fun serialize(encoder: Encoder, value: FarePoint) {
        val enc = encoder.beginStructure(descriptor)
        // Default values are written only when the format asks for them.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.cena.compareTo(0.0) != 0)
            enc.encodeDoubleElement(descriptor, 0, value.cena)
        // An odleglosc of 0 is omitted under a format that skips defaults, and it comes back as 0
        // when decoded.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.odleglosc != 0)
            enc.encodeIntElement(descriptor, 1, value.odleglosc)
        enc.endStructure(descriptor)
    }

    /**
     * One serializer per index, Double then Int, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DoubleSerializer, IntSerializer)
}
