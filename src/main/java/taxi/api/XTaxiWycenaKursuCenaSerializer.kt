/*
 * Serializes XTaxiWycenaKursuCena by hand as ten optional elements: five Int values, three Double
 * values, a list of XTaxiInfo entries and a String. Decoding loops until DECODE_DONE, storing each
 * element by index into a local that starts at the empty or zero default, then passes all ten to
 * the constructor in index order. Encoding writes an element only when it differs from that
 * default or when the format requests defaults, so an all-default value becomes an empty
 * structure. An index outside 0 to 9 throws UnknownFieldException.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.UnknownFieldException

internal object XTaxiWycenaKursuCenaSerializer : KSerializer<XTaxiWycenaKursuCena> {

    /**
     * Element order fixes indices 0 to 9, which deserialize and serialize use by number, so
     * inserting an element shifts every later index.
     */
    override val descriptor = buildClassSerialDescriptor("com.example.taximeter.api.XTaxiWycenaKursuCena") {
        element<Int>("trasa_typ", isOptional = true)
        element<Int>("cena_typ", isOptional = true)
        element<Double>("cena", isOptional = true)
        element<Double>("cena2", isOptional = true)
        element<Int>("rabat", isOptional = true)
        element<Double>("w_tym_doplata", isOptional = true)
        element<Int>("dlugosc_trasy", isOptional = true)
        element<Int>("czas", isOptional = true)
        element<List<String>>("info_dla_punktow", isOptional = true)
        element<String>("trasa_geo", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): XTaxiWycenaKursuCena = decoder.decodeStructure(descriptor) {
        var trasaTyp = 0
        var cenaTyp = 0
        var cena = 0.0
        var cena2 = 0.0
        var rabat = 0
        var wTymDoplata = 0.0
        var dlugoscTrasy = 0
        var czas = 0
        // Starts as an empty list, so an input without info_dla_punktow yields an empty list
        // rather than null.
        var infoDlaPunktow: List<XTaxiInfo> = listOf()
        var trasaGeo = ""

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> trasaTyp = decodeIntElement(descriptor, 0)
                1 -> cenaTyp = decodeIntElement(descriptor, 1)
                2 -> cena = decodeDoubleElement(descriptor, 2)
                3 -> cena2 = decodeDoubleElement(descriptor, 3)
                4 -> rabat = decodeIntElement(descriptor, 4)
                5 -> wTymDoplata = decodeDoubleElement(descriptor, 5)
                6 -> dlugoscTrasy = decodeIntElement(descriptor, 6)
                7 -> czas = decodeIntElement(descriptor, 7)
                // Each entry of the list is decoded through XTaxiInfoSerializer.
                8 -> infoDlaPunktow = decodeSerializableElement(descriptor, 8, ListSerializer(XTaxiInfoSerializer))
                9 -> trasaGeo = decodeStringElement(descriptor, 9)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        // Arguments are passed by position in descriptor index order, so the constructor's
        // parameter order has to stay in step with indices 0 to 9.
        XTaxiWycenaKursuCena(trasaTyp, cenaTyp, cena, cena2, rabat, wTymDoplata, dlugoscTrasy, czas, infoDlaPunktow, trasaGeo)
    }

    override fun serialize(encoder: Encoder, value: XTaxiWycenaKursuCena) = encoder.encodeStructure(descriptor) {
        // Example: trasaTyp 0 is skipped under a format that does not encode defaults, while
        // trasaTyp 2 is written as trasa_typ.
        if (shouldEncodeElementDefault(descriptor, 0) || value.trasaTyp != 0) {
            encodeIntElement(descriptor, 0, value.trasaTyp)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.cenaTyp != 0) {
            encodeIntElement(descriptor, 1, value.cenaTyp)
        }
        // Doubles are tested with compareTo: cena 0.0 gives 0 and is skipped, cena 15.75 gives 1
        // and is written.
        if (shouldEncodeElementDefault(descriptor, 2) || value.cena.compareTo(0.0) != 0) {
            encodeDoubleElement(descriptor, 2, value.cena)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.cena2.compareTo(0.0) != 0) {
            encodeDoubleElement(descriptor, 3, value.cena2)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.rabat != 0) {
            encodeIntElement(descriptor, 4, value.rabat)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.wTymDoplata.compareTo(0.0) != 0) {
            encodeDoubleElement(descriptor, 5, value.wTymDoplata)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.dlugoscTrasy != 0) {
            encodeIntElement(descriptor, 6, value.dlugoscTrasy)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.czas != 0) {
            encodeIntElement(descriptor, 7, value.czas)
        }
        // List equality compares contents, so any non-empty infoDlaPunktow differs from the empty
        // list and is written, while an empty one is skipped unless defaults are encoded.
        if (shouldEncodeElementDefault(descriptor, 8) || value.infoDlaPunktow != listOf<String>()) {
            encodeSerializableElement(descriptor,  8, ListSerializer(XTaxiInfoSerializer), value.infoDlaPunktow)
        }
        // An empty trasaGeo is left out like the other defaults; any other string is written as
        // trasa_geo.
        if (shouldEncodeElementDefault(descriptor, 9) || value.trasaGeo != "") {
            encodeStringElement(descriptor, 9, value.trasaGeo)
        }
    }
}
