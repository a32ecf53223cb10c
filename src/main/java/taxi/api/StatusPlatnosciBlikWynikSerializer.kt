/*
 * Converts StatusPlatnosciBlikWynik to and from a five-element structure by hand. Decoding loops
 * over the element indices the format reports, keeping empty strings for absent id, sesja, wynik
 * and wynik_txt, and builds the result with a leading constant 31. Encoding first calls
 * BaseAccountRequest.writeSelf with the same descriptor, then writes wynik and wynik_txt only when
 * non-empty or when the format asks for defaults, and writes status every time.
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

internal object StatusPlatnosciBlikWynikSerializer : KSerializer<StatusPlatnosciBlikWynik> {

    /**
     * Element order fixes the indices used below; status is the only element not marked optional.
     */
    override val descriptor = buildClassSerialDescriptor("com.example.taximeter.api.XFirmaTaksometrStatusPlatnosciBlikWynik") {
        element<String>("id", isOptional = true)
        element<String>("sesja", isOptional = true)
        element<String>("wynik", isOptional = true)
        element<String>("wynik_txt", isOptional = true)
        element<String>("status")
    }

    override fun deserialize(decoder: Decoder): StatusPlatnosciBlikWynik = decoder.decodeStructure(descriptor) {
        var id = ""
        var sesja = ""
        var wynik = ""
        var wynikTxt = ""
        // Status has no default, so an input without it leaves this null and the status!! at
        // construction throws NullPointerException.
        var status: PaymentStatus2? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> id = decodeStringElement(descriptor, 0)
                1 -> sesja = decodeStringElement(descriptor, 1)
                2 -> wynik = decodeStringElement(descriptor, 2)
                3 -> wynikTxt = decodeStringElement(descriptor, 3)
                4 -> status = decodeSerializableElement(descriptor, 4, PaymentStatus2.serializer())
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        // The first constructor argument is always 31 on decode, whatever the input held.
        StatusPlatnosciBlikWynik(31, id, sesja, wynik, wynikTxt, status!!)
    }

    override fun serialize(encoder: Encoder, value: StatusPlatnosciBlikWynik) = encoder.encodeStructure(descriptor) {
        BaseAccountRequest.writeSelf(value, this@encodeStructure, descriptor)

        // Example: wynik "" is left out unless the format encodes defaults, while any non-empty
        // wynik is written.
        if (shouldEncodeElementDefault(descriptor, 2) || value.wynik != "") {
            encodeStringElement(descriptor, 2, value.wynik)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.wynikTxt != "") {
            encodeStringElement(descriptor, 3, value.wynikTxt)
        }
        // Status has no default check, so it is written on every encode.
        encodeSerializableElement(descriptor, 4, PaymentStatus2.serializer(), value.status)
    }
}
