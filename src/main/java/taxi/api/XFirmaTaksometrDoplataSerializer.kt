/*
 * Reads and writes XFirmaTaksometrDoplata as a two-element structure of the optional nazwa and
 * cena. Decoding starts from the same values as the data class defaults, so absent elements keep
 * them, and any index other than 0 or 1 throws UnknownFieldException. Encoding leaves out a field
 * equal to its default unless the format requests defaults, so a default instance becomes an empty
 * structure.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.UnknownFieldException

internal object XFirmaTaksometrDoplataSerializer : KSerializer<XFirmaTaksometrDoplata> {

    override val descriptor = buildClassSerialDescriptor("com.example.taximeter.api.XFirmaTaksometrDoplata") {
        element<String>("nazwa", isOptional = true)
        element<Double>("cena", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): XFirmaTaksometrDoplata = decoder.decodeStructure(descriptor) {
        var nazwa = ""
        // These start values mirror the data class defaults, so an input without cena decodes to
        // 0.0.
        var cena = 0.0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> nazwa = decodeStringElement(descriptor, 0)
                1 -> cena = decodeDoubleElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        XFirmaTaksometrDoplata(nazwa, cena)
    }

    override fun serialize(encoder: Encoder, value: XFirmaTaksometrDoplata) = encoder.encodeStructure(descriptor) {
        // Example: nazwa "" is skipped unless defaults are encoded, while any non-empty nazwa is
        // written.
        if (shouldEncodeElementDefault(descriptor, 0) || value.nazwa != "") {
            encodeStringElement(descriptor, 0, value.nazwa)
        }
        // Example: cena 12.5 gives compareTo 1 and is written; cena 0.0 gives 0 and is skipped
        // unless defaults are encoded.
        if (shouldEncodeElementDefault(descriptor, 1) || value.cena.compareTo(0.0) != 0) {
            encodeDoubleElement(descriptor, 1, value.cena)
        }
    }
}
