// Builds on the serialization plugin's internal classes, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes CennikRequest under the serial name wycena_kursu as fourteen elements. The
 * first four are konto, sesja and tag, which are optional, and crc, which is required. Ten request
 * fields follow, and of these only termin_realizacji is optional. Two elements, punkty_gps and
 * dla, are lists handled by serializers taken from CennikRequest.childSerializers.
 */
@OptIn(InternalSerializationApi::class)
object PriceQuoteSerializer : GeneratedSerializer<CennikRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("wycena_kursu", this, 14).apply {
            addElement("konto", true)
            addElement("sesja", true)
            addElement("tag", true)

            addElement("crc", false)

            addElement("prot_version", false)
            addElement("nazwa_cennika", false)
            addElement("id_firma", false)
            addElement("xfirma_id_wydawca", false)
            addElement("punkty_gps", false)
            // termin_realizacji is the only optional element after index 2, so it alone defaults
            // to "" when absent and is the only conditional write in serialize.
            addElement("termin_realizacji", true)
            addElement("kanal_przyjecia", false)
            addElement("uid_kierowca", false)
            addElement("dla", false)
            addElement("device_info", false)
        }

    /**
     * The unchecked casts arise because the two list elements are decoded into Any? holders and
     * cast to List<TaxiGps> and List<TaxiFareOptions> when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CennikRequest {
        val dec = decoder.beginStructure(descriptor)
        // load holds punkty_gps (index 8) and scheds holds dla (index 12); they are filled only by
        // their own branches of the loop below.
        var load: Any? = null
        var loadSeen1 = false
        var scheds: Any? = null
        var schedsSeen1 = false
        var konto: String? = null
        var kontoSeen1 = false
        var sesja: String? = null
        var sesjaSeen1 = false
        var tag: String? = null
        var tagSeen1 = false
        var crc: String? = null
        var crcSeen1 = false
        var protVersion: Int? = null
        var protVersionSeen1 = false
        var nazwaCennika: String? = null
        var nazwaCennikaSeen1 = false
        var idFirma: String? = null
        var idFirmaSeen1 = false
        var xfirmaIdWydawca: String? = null
        var xfirmaIdWydawcaSeen1 = false
        var terminRealizacji: String? = null
        var terminRealizacjiSeen1 = false
        var kanalPrzyjecia: String? = null
        var kanalPrzyjeciaSeen1 = false
        var kierowcaUid: String? = null
        var kierowcaUidSeen1 = false
        var deviceInfo: String? = null
        var device_infoSeen1 = false
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> konto = dec.decodeStringElement(descriptor, 0).also { kontoSeen1 = true }
                1 -> sesja = dec.decodeStringElement(descriptor, 1).also { sesjaSeen1 = true }
                2 -> tag = dec.decodeStringElement(descriptor, 2).also { tagSeen1 = true }
                3 -> crc = dec.decodeStringElement(descriptor, 3).also { crcSeen1 = true }
                // prot_version is the one Int element, decoded with decodeIntElement.
                4 -> protVersion = dec.decodeIntElement(descriptor, 4).also { protVersionSeen1 = true }
                5 -> nazwaCennika = dec.decodeStringElement(descriptor, 5).also { nazwaCennikaSeen1 = true }
                6 -> idFirma = dec.decodeStringElement(descriptor, 6).also { idFirmaSeen1 = true }
                7 -> xfirmaIdWydawca = dec.decodeStringElement(descriptor, 7).also { xfirmaIdWydawcaSeen1 = true }
                // The previous holder value is passed as the old value, which the list
                // deserializer receives if punkty_gps appears more than once.
                8 -> load = dec.decodeSerializableElement(descriptor, 8, CennikRequest.childSerializers[8], load)
                    .also { loadSeen1 = true }
                9 -> terminRealizacji = dec.decodeStringElement(descriptor, 9).also { terminRealizacjiSeen1 = true }
                10 -> kanalPrzyjecia = dec.decodeStringElement(descriptor, 10).also { kanalPrzyjeciaSeen1 = true }
                11 -> kierowcaUid = dec.decodeStringElement(descriptor, 11).also { kierowcaUidSeen1 = true }
                12 -> scheds = dec.decodeSerializableElement(descriptor, 12, CennikRequest.childSerializers[12], scheds)
                    .also { schedsSeen1 = true }
                13 -> deviceInfo = dec.decodeStringElement(descriptor, 13).also { device_infoSeen1 = true }
                else -> throw UnknownFieldException(i)
            }
        }
        // A missing required key throws MissingFieldException with its serial field name; for
        // example, a request without dla fails naming dla and wycena_kursu, while a missing
        // termin_realizacji only leaves it empty.
        dec.endStructure(descriptor)
        // Required elements must be present in the input.
        return CennikRequest(
            if (kontoSeen1) konto!! else "",
            if (sesjaSeen1) sesja!! else "",
            if (tagSeen1) tag!! else "",
            if (crcSeen1) crc!! else throw MissingFieldException("crc", descriptor.serialName),
            if (protVersionSeen1) protVersion!! else throw MissingFieldException("prot_version", descriptor.serialName),
            if (nazwaCennikaSeen1) nazwaCennika!! else throw MissingFieldException("nazwa_cennika", descriptor.serialName),
            if (idFirmaSeen1) idFirma!! else throw MissingFieldException("id_firma", descriptor.serialName),
            if (xfirmaIdWydawcaSeen1) xfirmaIdWydawca!! else throw MissingFieldException("xfirma_id_wydawca", descriptor.serialName),
            if (loadSeen1) load as List<TaxiGps> else throw MissingFieldException("punkty_gps", descriptor.serialName),
            if (terminRealizacjiSeen1) terminRealizacji!! else "",
            if (kanalPrzyjeciaSeen1) kanalPrzyjecia!! else throw MissingFieldException("kanal_przyjecia", descriptor.serialName),
            if (kierowcaUidSeen1) kierowcaUid!! else throw MissingFieldException("uid_kierowca", descriptor.serialName),
            if (schedsSeen1) scheds as List<TaxiFareOptions> else throw MissingFieldException("dla", descriptor.serialName),
            if (device_infoSeen1) deviceInfo!! else throw MissingFieldException("device_info", descriptor.serialName)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CennikRequest) {
        val enc = encoder.beginStructure(descriptor)
        // Elements 0 to 3 are not written directly here; they appear only through
        // BaseRequest.writeSelf, called first with the same encoder and descriptor, so anything it
        // writes comes before index 4.
        BaseRequest.writeSelf(value, enc, descriptor)
        // Property and serial names are matched only by index. value.type is written as
        // prot_version, appVersion as kanal_przyjecia, driverUid as uid_kierowca, items as
        // punkty_gps and options as dla.
        enc.encodeIntElement(descriptor, 4, value.type)
        enc.encodeStringElement(descriptor, 5, value.nazwaCennika)
        enc.encodeStringElement(descriptor, 6, value.idFirma)
        enc.encodeStringElement(descriptor, 7, value.xfirmaIdWydawca)
        // The list serializer is cast to KSerializer<Any?> so it accepts the list value; the same
        // CennikRequest.childSerializers entries are used in deserialize, so both directions share
        // one encoding for these lists.
        enc.encodeSerializableElement(descriptor, 8, CennikRequest.childSerializers[8] as KSerializer<Any?>, value.items)
        // The optional realization term is written only when set or when the format asks for defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.realizationTerm != "")
            enc.encodeStringElement(descriptor, 9, value.realizationTerm)
        enc.encodeStringElement(descriptor, 10, value.appVersion)
        enc.encodeStringElement(descriptor, 11, value.driverUid)
        enc.encodeSerializableElement(descriptor, 12, CennikRequest.childSerializers[12] as KSerializer<Any?>, value.options)
        enc.encodeStringElement(descriptor, 13, value.deviceInfo)
        enc.endStructure(descriptor)
    }

    /**
     * The order mirrors the descriptor: String at 0 to 3, Int at 4 and String at 5 to 7. Indices 8
     * and 12 take the list serializers from CennikRequest.childSerializers, and the rest are
     * String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer,
        StringSerializer,
        IntSerializer,
        StringSerializer, StringSerializer, StringSerializer,
        CennikRequest.childSerializers[8], StringSerializer, StringSerializer, StringSerializer,
        CennikRequest.childSerializers[12], StringSerializer
    )
}
