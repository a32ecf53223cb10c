/*
 * Converts the result of a new receipt request, made of eight optional string elements, to and
 * from a structured format. Decoding collects each element into its own local, which starts as an
 * empty string, and builds the result after DECODE_DONE, so a missing element comes back as an
 * empty string. Encoding hands id and sesja to ApiResult.writeSelf, the same helper the payment
 * status serializer uses. It then writes each remaining string only when that string is non-empty
 * or the format asks for default values. Because both directions treat the empty string as the
 * default, omitting a field on output and restoring it on input give back the same value.
 */
package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object TaxiReceiptResultSerializer : GeneratedSerializer<XFirmaTaksometrNowyParagonWynik> {
    /**
     * The serial names here, such as id_tran and paragon_url, are the keys on the wire, and
     * indices 0 to 7 are what deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.example.ralteria.api.XFirmaTaksometrNowyParagonWynik", this, 8) {
            init {
                addElement("id", isOptional = true)
                addElement("sesja", isOptional = true)
                addElement("wynik", isOptional = true)
                addElement("id_tran", isOptional = true)
                addElement("paragon_url", isOptional = true)
                addElement("paragon_dla_klienta_url", isOptional = true)
                addElement("wynik_txt", isOptional = true)
                addElement("tekst_sms", isOptional = true)
            }
        }

    /**
     * All eight entries are String serializers, one for each descriptor element and in the same
     * order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer())

    override fun deserialize(decoder: Decoder): XFirmaTaksometrNowyParagonWynik {
        var wynikTxt: String = ""
        var paragonDlaKlientaUrl: String = ""
        var paragonUrl: String = ""
        var idTran: String = ""
        var wynik: String = ""
        var sesja: String = ""
        var id: String = ""
        var tekstSms: String = ""
        var messageDecoded: Boolean = false

        val structure = decoder.beginStructure(descriptor)
        while (!messageDecoded) {
            val elementIndex = structure.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> id = structure.decodeStringElement(descriptor, 0)
                1 -> sesja = structure.decodeStringElement(descriptor, 1)
                2 -> wynik = structure.decodeStringElement(descriptor, 2)
                3 -> idTran = structure.decodeStringElement(descriptor, 3)
                4 -> paragonUrl = structure.decodeStringElement(descriptor, 4)
                5 -> paragonDlaKlientaUrl = structure.decodeStringElement(descriptor, 5)
                6 -> wynikTxt = structure.decodeStringElement(descriptor, 6)
                7 -> tekstSms = structure.decodeStringElement(descriptor, 7)
                // Any index above 7 throws UnknownFieldException rather than being ignored.
                CompositeDecoder.DECODE_DONE -> messageDecoded = true
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        structure.endStructure(descriptor)
        // After the leading constant, the locals are passed in descriptor order, from id through
        // tekstSms.
        return XFirmaTaksometrNowyParagonWynik(255, id, sesja, wynik, idTran, paragonUrl, paragonDlaKlientaUrl, wynikTxt, tekstSms)
    }

    override fun serialize(encoder: Encoder, value: XFirmaTaksometrNowyParagonWynik) {
        val structure = encoder.beginStructure(descriptor)
        // Writes the inherited id and sesja elements
        ApiResult.writeSelf(value, structure, descriptor)
        // Example: a value with wynik "OK" and all later strings empty, encoded without default
        // output, yields only what writeSelf writes plus wynik. Decoding that output gives back
        // empty strings for indices 3 to 7.
        if (structure.shouldEncodeElementDefault(descriptor, 2) || value.wynik != "") {
            structure.encodeStringElement(descriptor, 2, value.wynik)
        }
        if (structure.shouldEncodeElementDefault(descriptor, 3) || value.idTran != "") {
            structure.encodeStringElement(descriptor, 3, value.idTran)
        }
        if (structure.shouldEncodeElementDefault(descriptor, 4) || value.paragonUrl != "") {
            structure.encodeStringElement(descriptor, 4, value.paragonUrl)
        }
        if (structure.shouldEncodeElementDefault(descriptor, 5) || value.paragonDlaKlientaUrl != "") {
            structure.encodeStringElement(descriptor, 5, value.paragonDlaKlientaUrl)
        }
        if (structure.shouldEncodeElementDefault(descriptor, 6) || value.wynikTxt != "") {
            structure.encodeStringElement(descriptor, 6, value.wynikTxt)
        }
        if (structure.shouldEncodeElementDefault(descriptor, 7) || value.tekstSms != "") {
            structure.encodeStringElement(descriptor, 7, value.tekstSms)
        }
        structure.endStructure(descriptor)
    }
}
