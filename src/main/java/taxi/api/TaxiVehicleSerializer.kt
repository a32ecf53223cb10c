/*
 * Converts a vehicle record, made of marka, numer_rejestracyjny and a licence list, to and from a
 * three-element structure in which every element is optional. The licence list is handled by the
 * serializer at index 2 of XFirmaTaksometrPojazd.childSerializers, which serves both as this
 * descriptor's child serializer and for decoding and encoding. Decoding starts from empty strings
 * and an empty list, so absent elements come back as those defaults. Encoding omits any element
 * equal to its default unless the format asks for defaults.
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
internal object TaxiVehicleSerializer : GeneratedSerializer<XFirmaTaksometrPojazd> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.example.ralteria.api.XFirmaTaksometrPojazd", this, 3) {
            init {
                addElement("marka", isOptional = true)
                addElement("numer_rejestracyjny", isOptional = true)
                addElement("licencje", isOptional = true)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Taking the list serializer from the vehicle class keeps the licence element type in one
        // place for both directions.
        val licensesSerializer = XFirmaTaksometrPojazd.childSerializers[2]
        return arrayOf(String.serializer(), String.serializer(), licensesSerializer)
    }

    override fun deserialize(decoder: Decoder): XFirmaTaksometrPojazd {
        var licenses: List<XFirmaTaksometrLicencja> = emptyList()
        var numerRejestracyjny: String = ""
        var marka: String = ""
        var messageDecoded: Boolean = false

        val structure = decoder.beginStructure(descriptor)
        val serializers = XFirmaTaksometrPojazd.childSerializers
        while (!messageDecoded) {
            val elementIndex = structure.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> marka = structure.decodeStringElement(descriptor, 0)
                1 -> numerRejestracyjny = structure.decodeStringElement(descriptor, 1)
                // The current list is passed in as the previous value, and the decoded value is
                // cast to a licence list.
                2 -> licenses = structure.decodeSerializableElement(descriptor, 2, serializers[2], licenses) as List<XFirmaTaksometrLicencja>
                CompositeDecoder.DECODE_DONE -> messageDecoded = true
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        structure.endStructure(descriptor)
        return XFirmaTaksometrPojazd(7, marka, numerRejestracyjny, licenses)
    }

    override fun serialize(encoder: Encoder, value: XFirmaTaksometrPojazd) {
        val structure = encoder.beginStructure(descriptor)
        // Example: an empty marka with default output off is not written, and decoding then gives
        // back an empty string.
        if (structure.shouldEncodeElementDefault(descriptor, 0) || value.marka != "") {
            structure.encodeStringElement(descriptor, 0, value.marka)
        }
        if (structure.shouldEncodeElementDefault(descriptor, 1) || value.numerRejestracyjny != "") {
            structure.encodeStringElement(descriptor, 1, value.numerRejestracyjny)
        }
        // List equality compares elements, so any empty licence list equals emptyList<String>()
        // and is omitted, while a list holding even one licence is always written.
        if (structure.shouldEncodeElementDefault(descriptor, 2) || value.licencje != emptyList<String>()) {
            structure.encodeSerializableElement(descriptor, 2, XFirmaTaksometrPojazd.childSerializers[2] as KSerializer<Any?>, value.licencje)
        }
        structure.endStructure(descriptor)
    }
}
