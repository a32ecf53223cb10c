/*
 * Converts XTaxiWycenaKursuWynik to and from a structure of six elements, made of strings and
 * lists. serialize first hands the encoder to BaseAccountRequest.writeSelf, then writes elements 2
 * to 5 only when they differ from their defaults or the format asks for defaults. deserialize
 * records in a bitmask which elements arrived, puts empty strings and lists in place of the rest,
 * and passes the mask and values to the class's mask-taking constructor. List elements go through
 * the serializers in XTaxiWycenaKursuWynik.childSerializers, looked up by element index.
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
 * The list serializers are cast from childSerializers without a runtime check, so each entry at
 * index 3 to 5 must match the element type declared in the descriptor.
 */
@Suppress("UNCHECKED_CAST")
object TaxiFareResultSerializer : KSerializer<XTaxiWycenaKursuWynik> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.sampledev.ralteria.api.XTaxiWycenaKursuWynik") {
        element<String>("id", isOptional = true)
        element<String>("sesja", isOptional = true)
        element<String>("wynik", isOptional = true)
        element<List<TaxiFareQuote>>("wycena", isOptional = true)
        element<List<XTaxiWycenaKursuDoplata>>("mozliwa_doplata", isOptional = true)
        element<List<String>>("mozliwe_cenniki", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: XTaxiWycenaKursuWynik) {
        encoder.encodeStructure(descriptor) {
            val serializers = XTaxiWycenaKursuWynik.childSerializers
            // This block writes no element 0 or 1 itself; writeSelf is called first with the same
            // encoder and descriptor.
            BaseAccountRequest.writeSelf(value, this, descriptor)
            if (shouldEncodeElementDefault(descriptor, 2) || value.wynik != "")
                encodeStringElement(descriptor, 2, value.wynik)
            // Each list is compared with an empty list, so an empty wycena, mozliwa_doplata or
            // mozliwe_cenniki is left out unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 3) || value.wycena != emptyList<TaxiFareQuote>())
                encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<TaxiFareQuote>>, value.wycena)
            if (shouldEncodeElementDefault(descriptor, 4) || value.mozliwa_doplata != emptyList<XTaxiWycenaKursuDoplata>())
                encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<XTaxiWycenaKursuDoplata>>, value.mozliwa_doplata)
            if (shouldEncodeElementDefault(descriptor, 5) || value.mozliwe_cenniki != emptyList<XTaxiWycenaKursuDla>())
                encodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<List<String>>, value.mozliwe_cenniki)
        }
    }

    override fun deserialize(decoder: Decoder): XTaxiWycenaKursuWynik {
        // n gets bit 1 shl index for each element decoded, so input with only wynik and wycena
        // ends with n = 4 or 8 = 12.
        var n: Int = 0
        var id: String? = null
        var sesja: String? = null
        var wynik: String? = null
        var wycena: List<TaxiFareQuote>? = null
        var doplata: List<XTaxiWycenaKursuDoplata>? = null
        var cenniki: List<String>? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        n = n or 1
                        id = decodeStringElement(descriptor, index)
                    }
                    1 -> {
                        n = n or 2
                        sesja = decodeStringElement(descriptor, index)
                    }
                    2 -> {
                        n = n or 4
                        wynik = decodeStringElement(descriptor, index)
                    }
                    3 -> {
                        n = n or 8
                        // The current value, null the first time, is passed to
                        // decodeSerializableElement as the previous value.
                        wycena = decodeSerializableElement(descriptor, index, XTaxiWycenaKursuWynik.childSerializers[3] as KSerializer<List<TaxiFareQuote>>, wycena)
                    }
                    4 -> {
                        n = n or 16
                        doplata = decodeSerializableElement(descriptor, index, XTaxiWycenaKursuWynik.childSerializers[4] as KSerializer<List<XTaxiWycenaKursuDoplata>>, doplata)
                    }
                    5 -> {
                        n = n or 32
                        cenniki = decodeSerializableElement(descriptor, index, XTaxiWycenaKursuWynik.childSerializers[5] as KSerializer<List<String>>, cenniki)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Absent elements become empty strings or lists here, while n still tells the constructor
        // which elements were actually present.
        return XTaxiWycenaKursuWynik(
            n, id ?: "", sesja ?: "", wynik ?: "",
            wycena ?: emptyList(),
            doplata ?: emptyList(),
            cenniki ?: emptyList()
        )
    }
}
