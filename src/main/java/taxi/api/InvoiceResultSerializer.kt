/*
 * Reads and writes the invoice reply as a JSON object of nine string elements, mapped onto
 * AddressInfo. Decoding accepts the elements in any order. It keeps each value in a slot by index
 * and passes AddressInfo a presence bitmask along with the nine values. Encoding calls
 * BaseAccountRequest.writeSelf first and then writes the seven own fields itself, at indices 2 to
 * 8.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reply to "taksometr_nowa_faktura", laid out as the receipt's reply: AddressInfo's fields in
 * order are wynik, wynik_txt, numer_faktury, faktura_url, faktura_dla_klienta_url, id_tran and tekst_sms.
 */
internal object InvoiceResultSerializer : GeneratedSerializer<AddressInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.ralteria.api.XFirmaTaksometrNowaFakturaWynik", this, 9).apply {
            for (name in listOf("id", "sesja", "wynik", "wynik_txt", "numer_faktury", "faktura_url", "faktura_dla_klienta_url",
                "id_tran", "tekst_sms")) addElement(name, true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = Array(9) { String.serializer() }

    override fun deserialize(decoder: Decoder): AddressInfo = decoder.decodeStructure(descriptor) {
        // Bit i of seen is set once element i has been read. Reading only id and wynik gives
        // 0b101, which is 5.
        var seen = 0
        // An element missing from the JSON keeps the empty string placed here.
        val values = Array(9) { "" }
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                in 0..8 -> {
                    values[index] = decodeStringElement(descriptor, index)
                    seen = seen or (1 shl index)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        AddressInfo(seen, values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8])
    }

    override fun serialize(encoder: Encoder, value: AddressInfo) = encoder.encodeStructure(descriptor) {
        BaseAccountRequest.writeSelf(value, this, descriptor)
        // An empty field is written only when the format encodes defaults. Otherwise it is left
        // out, so an empty value at index 3, wynik_txt, does not appear in the output.
        listOf(value.line1, value.line2, value.postalCode, value.region, value.countryCode, value.landmark, value.comment)
            .forEachIndexed { i, text ->
                if (shouldEncodeElementDefault(descriptor, i + 2) || text != "") encodeStringElement(descriptor, i + 2, text)
            }
    }
}
