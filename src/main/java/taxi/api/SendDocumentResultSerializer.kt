/*
 * Encodes and decodes `SendDocumentResult` as a six-element object: id and sesja, then result,
 * document URL, result text and SMS text. Encoding delegates the first two elements to
 * `ImageBase.writeSelf` and writes each later string only when it is non-empty or defaults are
 * forced. Decoding collects whatever elements appear, records them in a bitmask and hands both to
 * the mask constructor.
 */
package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SendDocumentResultSerializer : GeneratedSerializer<SendDocumentResult> {
    /**
     * Element indices 0–5 here must match the order in `childSerializers` and the bit positions
     * used by `deserialize`.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "pl.taxiapp.ralteria.api.XFirmaTaksometrWyslijDokumentWynik",
        SendDocumentResultSerializer,
        6
    ).also {
        // Every element is marked optional, so a reply missing any of these keys still decodes.
        it.addElement("id", true)
        it.addElement("sesja", true)
        it.addElement("wynik", true)
        it.addElement("dokument_dla_klienta_url", true)
        it.addElement("wynik_txt", true)
        it.addElement("tekst_sms", true)
    }

    override fun serialize(encoder: Encoder, value: SendDocumentResult) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Only indices 2–5 are written below; indices 0 and 1 come from the shared header writer.
        ImageBase.writeSelf(value, output, desc)
        val wynik = value.result
        // An empty string is skipped unless the format forces defaults.
        if (output.shouldEncodeElementDefault(desc, 2) || wynik != "") {
            output.encodeStringElement(desc, 2, wynik)
        }
        val url = value.documentUrl
        if (output.shouldEncodeElementDefault(desc, 3) || url != "") {
            output.encodeStringElement(desc, 3, url)
        }
        val txt = value.resultText
        if (output.shouldEncodeElementDefault(desc, 4) || txt != "") {
            output.encodeStringElement(desc, 4, txt)
        }
        val sms = value.smsText
        if (output.shouldEncodeElementDefault(desc, 5) || sms != "") {
            output.encodeStringElement(desc, 5, sms)
        }
        output.endStructure(desc)
    }

    /**
     * Six string serializers, one per descriptor index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): SendDocumentResult {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var id: String? = null
        var sesja: String? = null
        var wynik: String? = null
        var url: String? = null
        var txt: String? = null
        var sms: String? = null
        // Bit n is set when element n is read. Example: {"id":"X","wynik":"OK"} gives 1 | 4 = 5.
        var mask = 0
        var done = false
        while (!done) {
            // -1 ends the object; any other index outside 0–5 throws.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> done = true
                0 -> { id = input.decodeStringElement(desc, 0); mask = mask or 1 }
                1 -> { sesja = input.decodeStringElement(desc, 1); mask = mask or 2 }
                2 -> { wynik = input.decodeStringElement(desc, 2); mask = mask or 4 }
                3 -> { url = input.decodeStringElement(desc, 3); mask = mask or 8 }
                4 -> { txt = input.decodeStringElement(desc, 4); mask = mask or 16 }
                5 -> { sms = input.decodeStringElement(desc, 5); mask = mask or 32 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Absent elements arrive as null together with the mask that tells the constructor which
        // ones were read.
        return SendDocumentResult(mask, id, sesja, wynik, url, txt, sms)
    }
}
