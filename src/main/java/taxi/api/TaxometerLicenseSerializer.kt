/*
 * Converts XFirmaTaksometrLicencja to and from a structure of three strings and a string list.
 * serialize leaves out each field still at its default, an empty string or empty list, unless the
 * format asks for defaults. deserialize collects elements in any order and fills missing ones with
 * those same defaults. The list goes through XFirmaTaksometrLicencja.serializers[1] in both
 * directions.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.UnknownFieldException

/**
 * The cast of serializers[1] to a serializer for a list of strings is unchecked, and the !! throws
 * if that slot is null.
 */
@Suppress("UNCHECKED_CAST")
object TaxometerLicenseSerializer : KSerializer<XFirmaTaksometrLicencja> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.sampledev.ralteria.api.XFirmaTaksometrLicencja") {
        element<String>("id_woz", isOptional = true)
        element<List<String>>("miasto", isOptional = true)
        element<String>("numer_boczny", isOptional = true)
        element<String>("numer_licencji", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: XFirmaTaksometrLicencja) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.id_woz != "")
                encodeStringElement(descriptor, 0, value.id_woz)
            // An empty miasto list equals emptyList, so it is written only when defaults are
            // requested.
            if (shouldEncodeElementDefault(descriptor, 1) || value.miasto != emptyList<String>())
                encodeSerializableElement(descriptor, 1, XFirmaTaksometrLicencja.serializers[1]!! as KSerializer<List<String>>, value.miasto)
            if (shouldEncodeElementDefault(descriptor, 2) || value.numer_boczny != "")
                encodeStringElement(descriptor, 2, value.numer_boczny)
            if (shouldEncodeElementDefault(descriptor, 3) || value.numer_licencji != "")
                encodeStringElement(descriptor, 3, value.numer_licencji)
        }
    }

    override fun deserialize(decoder: Decoder): XFirmaTaksometrLicencja {
        var id_woz: String? = null
        var miasto: List<String>? = null
        var numer_boczny: String? = null
        var numer_licencji: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id_woz = decodeStringElement(descriptor, index)
                    // The current list, null the first time, is passed to
                    // decodeSerializableElement as the previous value.
                    1 -> miasto = decodeSerializableElement(descriptor, index, XFirmaTaksometrLicencja.serializers[1]!! as KSerializer<List<String>>, miasto)
                    2 -> numer_boczny = decodeStringElement(descriptor, index)
                    3 -> numer_licencji = decodeStringElement(descriptor, index)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask is fixed at 15, with bits 0 to 3 set, so the constructor sees every field as
        // present even when, for example, only numer_licencji was decoded.
        return XFirmaTaksometrLicencja(
            15, id_woz ?: "",
            miasto ?: emptyList<String>(),
            numer_boczny ?: "",
            numer_licencji ?: ""
        )
    }
}
