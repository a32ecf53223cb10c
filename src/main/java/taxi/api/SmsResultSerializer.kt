/*
 * Converts PlaceInfo to and from a three-element record of optional strings "id", "sesja" and
 * "wynik". Encoding hands the value to BaseAccountRequest.writeSelf and then writes element 2 from
 * label. Decoding reads all three strings by index and passes them to PlaceInfo as xId, xSesja and
 * label.
 */
package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
@Serializer(forClass = PlaceInfo::class)
internal object SmsResultSerializer : GeneratedSerializer<PlaceInfo> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("pl.example.ralteria.api.XFirmaTaksometrWyslijSMSWynik") {
            element("id", String.serializer().descriptor, isOptional = true)
            element("sesja", String.serializer().descriptor, isOptional = true)
            element("wynik", String.serializer().descriptor, isOptional = true)
        }

    /**
     * This array follows descriptor order, and index 2 is the one written directly in serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: PlaceInfo) {
        encoder.encodeStructure(descriptor) {
            run {
                BaseAccountRequest.writeSelf(value, this, descriptor)
                // label is written only when it is non-empty or the format asks for defaults. An
                // empty label is therefore omitted and decodes back to the empty start value of
                // wynik, so the round trip still holds.
                if (shouldEncodeElementDefault(descriptor, 2) || value.label != "") encodeStringElement(
                    descriptor,
                    2,
                    value.label
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): PlaceInfo {
        // A missing key keeps its empty start value, a repeated index overwrites the earlier
        // value, and any index outside 0 to 2 ends decoding with UnknownFieldException.
        var id = ""
        var sesja = ""
        var wynik = ""
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> sesja = decodeStringElement(descriptor, 1)
                    2 -> wynik = decodeStringElement(descriptor, 2)
                    CompositeDecoder.DECODE_DONE -> break

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        return PlaceInfo(
            xId = id,
            xSesja = sesja,
            label = wynik
        )
    }
}
