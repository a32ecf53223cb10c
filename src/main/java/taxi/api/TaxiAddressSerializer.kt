/*
 * Converts a taxi address, made of a text adres and two Double coordinates gpse and gpsn, to and
 * from a three-element structure. Unlike the result serializers, every element here is declared
 * non-optional. serialize always writes all three elements in index order, while deserialize
 * accepts them in whatever order the decoder reports and builds the address once DECODE_DONE is
 * seen.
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
internal object TaxiAddressSerializer : GeneratedSerializer<XFirmaTaksometrAdres> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.example.ralteria.api.XFirmaTaksometrAdres", this, 3) {
            init {
                addElement("adres", isOptional = false)
                addElement("gpse", isOptional = false)
                addElement("gpsn", isOptional = false)
            }
        }

    /**
     * The order must match the descriptor: index 0 is a string, and indices 1 and 2 are doubles.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Double.serializer(), Double.serializer())

    override fun deserialize(decoder: Decoder): XFirmaTaksometrAdres {
        var adres: String = ""
        var gpse: Double = 0.0
        var gpsn: Double = 0.0
        var messageDecoded: Boolean = false

        val structure = decoder.beginStructure(descriptor)
        // Each index overwrites its own local, so a repeated element keeps its last value; an
        // index above 2 throws UnknownFieldException.
        while (!messageDecoded) {
            when (val elementIndex = structure.decodeElementIndex(descriptor)) {
                0 -> adres = structure.decodeStringElement(descriptor, 0)
                1 -> gpse = structure.decodeDoubleElement(descriptor, 1)
                2 -> gpsn = structure.decodeDoubleElement(descriptor, 2)
                CompositeDecoder.DECODE_DONE -> messageDecoded = true
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        structure.endStructure(descriptor)
        return XFirmaTaksometrAdres(adres, gpse, gpsn)
    }

    override fun serialize(encoder: Encoder, value: XFirmaTaksometrAdres) {
        val structure = encoder.beginStructure(descriptor)
        // There is no default check here, so an empty adres or coordinates of 0.0 are still
        // written.
        structure.encodeStringElement(descriptor, 0, value.adres)
        structure.encodeDoubleElement(descriptor, 1, value.gpse)
        structure.encodeDoubleElement(descriptor, 2, value.gpsn)
        structure.endStructure(descriptor)
    }
}
