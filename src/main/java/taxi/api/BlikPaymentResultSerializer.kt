/*
 * Converts XFirmaTaksometrNowaPlatnoscBlikWynik to and from a five-element structure in which
 * every element is optional. Decoding records which elements appeared in a presence mask. It then
 * passes the mask, together with the collected strings, to the result's constructor. Encoding
 * delegates to BaseAccountRequest.writeSelf first and then writes wynik, wynik_txt and token
 * itself, each one only when it is non-empty or the encoder asks for defaults.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BlikPaymentResultSerializer : GeneratedSerializer<XFirmaTaksometrNowaPlatnoscBlikWynik> {

    /**
     * Because all five elements are optional, an empty object decodes to five empty strings with
     * seen = 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "pl.example.ralteria.api.XFirmaTaksometrNowaPlatnoscBlikWynik", this, 5
        ).apply {
            addElement("id",        isOptional = true)
            addElement("sesja",     isOptional = true)
            addElement("wynik",     isOptional = true)
            addElement("wynik_txt", isOptional = true)
            addElement("token",     isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): XFirmaTaksometrNowaPlatnoscBlikWynik {
        val input = decoder.beginStructure(descriptor)
        // one bit per element that was present in the input
        var seen = 0
        // Each string stays "" unless its element appears in the input.
        var id = ""; var session = ""; var wynik = ""; var wynikTxt = ""; var token = ""
        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { id      = input.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { session = input.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { wynik   = input.decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { wynikTxt = input.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { token   = input.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Example: input containing only id and wynik yields seen = 0x1 or 0x4 = 0x5.
        return XFirmaTaksometrNowaPlatnoscBlikWynik(seen, id, session, wynik, wynikTxt, token)
    }

    override fun serialize(encoder: Encoder, value: XFirmaTaksometrNowaPlatnoscBlikWynik) {
        val output = encoder.beginStructure(descriptor)
        // Elements 2 to 4 are written after the base writer, so they follow whatever it emits.
        BaseAccountRequest.writeSelf(value, output, descriptor)
        // With defaults off, an empty wynik produces no wynik key. Each of these three checks
        // works the same way.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.wynik != "")
            output.encodeStringElement(descriptor, 2, value.wynik)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.wynikTxt != "")
            output.encodeStringElement(descriptor, 3, value.wynikTxt)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.token != "")
            output.encodeStringElement(descriptor, 4, value.token)
        output.endStructure(descriptor)
    }
}
