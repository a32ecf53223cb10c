/*
 * Converts XFirmaTaksometrWycenaInfoWynik to and from a structure of three optional strings.
 * serialize calls BaseAccountRequest.writeSelf and then writes wynik only when it is non-empty or
 * defaults are requested. deserialize reads the three strings in any order and sets missing ones
 * to empty strings.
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

object TaxometerInfoResultSerializer : KSerializer<XFirmaTaksometrWycenaInfoWynik> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.sampledev.ralteria.api.XFirmaTaksometrWycenaInfoWynik") {
        element<String>("id", isOptional = true)
        element<String>("sesja", isOptional = true)
        element<String>("wynik", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: XFirmaTaksometrWycenaInfoWynik) {
        encoder.encodeStructure(descriptor) {
            // This block writes no element 0 or 1 itself; writeSelf gets the encoder and
            // descriptor before wynik is handled.
            BaseAccountRequest.writeSelf(value, this, descriptor)
            if (shouldEncodeElementDefault(descriptor, 2) || value.wynik != "")
                encodeStringElement(descriptor, 2, value.wynik)
        }
    }

    override fun deserialize(decoder: Decoder): XFirmaTaksometrWycenaInfoWynik {
        var id: String? = null
        var sesja: String? = null
        var wynik: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, index)
                    1 -> sesja = decodeStringElement(descriptor, index)
                    2 -> wynik = decodeStringElement(descriptor, index)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The presence mask is always 7, with bits 0 to 2 set, whatever arrived: decoding an empty
        // object gives mask 7 with id, sesja and wynik all empty.
        return XFirmaTaksometrWycenaInfoWynik(
            7, id ?: "",
            sesja ?: "",
            wynik ?: ""
        )
    }
}
