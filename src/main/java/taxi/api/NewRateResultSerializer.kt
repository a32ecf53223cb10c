/*
 * Hand-written kotlinx serializer for XFirmaTaksometrNowyKursWynik with five optional string
 * elements. Decoding collects elements by index into locals and builds the object, turning absent
 * ones into empty strings. Encoding delegates id and sesja to BaseResponse.writeSelf and writes
 * the other three itself. Both directions depend on the element order in the descriptor.
 */
package taxi.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object NewRateResultSerializer : GeneratedSerializer<XFirmaTaksometrNowyKursWynik> {
    /**
     * Element order fixes the indices 0 to 4 that deserialize, serialize and childSerializers use,
     * so reordering or inserting an element breaks all three.
     */
    private val ethalon =
        buildClassSerialDescriptor("pl.example.ralteria.api.XFirmaTaksometrNowyKursWynik") {
            element<String>("id", isOptional = true)
            element<String>("sesja", isOptional = true)
            element<String>("wynik", isOptional = true)
            element<String>("id_tran", isOptional = true)
            element<String>("wynik_txt", isOptional = true)
        }

    override val descriptor: SerialDescriptor = ethalon

    override fun deserialize(decoder: Decoder): XFirmaTaksometrNowyKursWynik {
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        decoder.decodeStructure(ethalon) {
            var loop = true
            while (loop) {
                // A return of -1 ends the object. Any index outside 0 to 4 throws. A repeated key
                // overwrites the earlier value, and a key never seen leaves its local null.
                when (val order = decodeElementIndex(ethalon)) {
                   -1 -> loop = false
                    0 -> v1 = decodeStringElement(ethalon, 0)
                    1 -> v2 = decodeStringElement(ethalon, 1)
                   2 -> v3 = decodeStringElement(ethalon, 2)
                   3 -> v4 = decodeStringElement(ethalon, 3)
                   4 -> v5 = decodeStringElement(ethalon, 4)

                    else -> throw UnknownFieldException(order)
                }
            }
        }
        // отсутствующие поля получают пустую строку
        return XFirmaTaksometrNowyKursWynik(
           31, v1 ?: "", v2 ?: "", v3 ?: "", v4 ?: "", v5 ?: ""
        )
    }

    /**
     * One String serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
    )

    override fun serialize(encoder: Encoder, value: XFirmaTaksometrNowyKursWynik) {
        with (encoder) {
            encodeStructure(ethalon) {
                // поля базового класса: id и sesja
                BaseResponse.writeSelf(value, this, ethalon)
                // An empty string counts as the default. With wynik "" and defaults not requested,
                // the key is left out, and decoding turns it back into "", so the round trip keeps
                // the value. The same rule holds for indices 3 and 4.
                if (shouldEncodeElementDefault(ethalon, 2) || value.wynik != "") {
                    encodeStringElement(ethalon, 2, value.wynik)
                }
                if (shouldEncodeElementDefault(ethalon, 3) || value.id_tran != "") {
                    encodeStringElement(ethalon, 3, value.id_tran)
                }
                if (shouldEncodeElementDefault(ethalon, 4) || value.wynik_txt != "") {
                    encodeStringElement(ethalon, 4, value.wynik_txt)
                }
            }
        }
    }
}
