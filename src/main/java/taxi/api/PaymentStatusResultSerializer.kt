/*
 * Converts a payment status result to and from a structured format with four optional elements:
 * id, sesja, wynik and status. Decoding reads the elements in whatever order the decoder reports
 * them, and any element that is absent keeps its default, either an empty string or Unknown.
 * Encoding lets the shared ApiResult.writeSelf emit id and sesja, then adds wynik and status only
 * when they differ from those same defaults, so a decoded value and its encoding agree. The status
 * element always goes through the serializer at index 3 of the result class's childSerializers.
 */
package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
internal object PaymentStatusResultSerializer : GeneratedSerializer<XFirmaStatusPlatnosciZaUslugeWynik> {
    /**
     * Element indices 0 to 3 fixed here are the ones that deserialize and serialize switch on, so
     * reordering them would swap fields.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.example.ralteria.api.XFirmaStatusPlatnosciZaUslugeWynik", this, 4) {
            init {
                addElement("id", isOptional = true)
                addElement("sesja", isOptional = true)
                addElement("wynik", isOptional = true)
                addElement("status", isOptional = true)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reuses the result class's own status serializer, so decoding and encoding of index 3 go
        // through the same object.
        val statusSerializer = XFirmaStatusPlatnosciZaUslugeWynik.childSerializers[3]
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), statusSerializer)
    }

    override fun deserialize(decoder: Decoder): XFirmaStatusPlatnosciZaUslugeWynik {
        var status: XFirmaTaksometrStatusPlatnosciZaUsluge = XFirmaTaksometrStatusPlatnosciZaUsluge.Unknown
        var method: String = ""
        var sessionToken: String = ""
        var requestId: String = ""
        var messageDecoded: Boolean = false

        val structure = decoder.beginStructure(descriptor)
        val serializers = XFirmaStatusPlatnosciZaUslugeWynik.childSerializers
        while (!messageDecoded) {
            val elementIndex = structure.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> requestId = structure.decodeStringElement(descriptor, 0)
                1 -> sessionToken = structure.decodeStringElement(descriptor, 1)
                2 -> method = structure.decodeStringElement(descriptor, 2)
                // The current status is passed in as the previous value, and the decoded value is
                // cast back to the status type.
                3 -> status = structure.decodeSerializableElement(descriptor, 3, serializers[3], status) as XFirmaTaksometrStatusPlatnosciZaUsluge
                // DECODE_DONE ends the loop, while any index outside 0 to 3 throws
                // UnknownFieldException instead of being skipped.
                CompositeDecoder.DECODE_DONE -> messageDecoded = true
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        structure.endStructure(descriptor)
        return XFirmaStatusPlatnosciZaUslugeWynik(15, requestId, sessionToken, method, status)
    }

    override fun serialize(encoder: Encoder, value: XFirmaStatusPlatnosciZaUslugeWynik) {
        val structure = encoder.beginStructure(descriptor)
        // Writes the inherited id and sesja elements
        ApiResult.writeSelf(value, structure, descriptor)
        // Skipped when wynik is empty and the format does not ask for defaults; decoding then
        // restores the empty string, so the value round-trips.
        if (structure.shouldEncodeElementDefault(descriptor, 2) || value.wynik != "") {
            structure.encodeStringElement(descriptor, 2, value.wynik)
        }
        // A status of Unknown is treated the same way as the empty wynik above.
        if (structure.shouldEncodeElementDefault(descriptor, 3) || value.status != XFirmaTaksometrStatusPlatnosciZaUsluge.Unknown) {
            structure.encodeSerializableElement(descriptor, 3, XFirmaStatusPlatnosciZaUslugeWynik.childSerializers[3] as KSerializer<Any?>, value.status)
        }
        structure.endStructure(descriptor)
    }
}
