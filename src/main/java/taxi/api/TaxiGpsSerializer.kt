/*
 * Converts an XTaxiGps point, made of two Double elements e and n, to and from a two-element
 * structure. TaxiRequestClient builds these points with longitude as e and latitude as n, so index
 * 0 carries longitude and index 1 carries latitude. Both elements are always written in index
 * order, and decoding accepts them in any order until DECODE_DONE.
 */
package taxi.api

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
internal object TaxiGpsSerializer : GeneratedSerializer<XTaxiGps> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.example.ralteria.api.XTaxiGps", this, 2) {
            init {
                addElement("e", isOptional = false)
                addElement("n", isOptional = false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Double.serializer())

    override fun deserialize(decoder: Decoder): XTaxiGps {
        var e: Double = 0.0
        var n: Double = 0.0
        var messageDecoded: Boolean = false

        val structure = decoder.beginStructure(descriptor)
        // A decoded index other than 0, 1 or DECODE_DONE throws UnknownFieldException, and an
        // element that never arrives stays 0.0.
        while (!messageDecoded) {
            when (val elementIndex = structure.decodeElementIndex(descriptor)) {
                0 -> e = structure.decodeDoubleElement(descriptor, 0)
                1 -> n = structure.decodeDoubleElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> messageDecoded = true
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        structure.endStructure(descriptor)
        return XTaxiGps(e, n)
    }

    override fun serialize(encoder: Encoder, value: XTaxiGps) {
        val structure = encoder.beginStructure(descriptor)
        // Coordinates equal to 0.0 are written too, since nothing here checks for defaults.
        structure.encodeDoubleElement(descriptor, 0, value.e)
        structure.encodeDoubleElement(descriptor, 1, value.n)
        structure.endStructure(descriptor)
    }
}
