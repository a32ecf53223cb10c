/*
 * Converts RideInfo to and from a 31-element record in which every key is optional. Decoding
 * starts each local at a default, loops over decodeElementIndex until DECODE_DONE, assigns by
 * index, and then builds RideInfo with named arguments, because wire names differ from property
 * names. Encoding first calls BaseAccountRequest.writeSelf, then writes each element from index 2
 * to 30 only when the format wants defaults or the value differs from the decoder's start value.
 * The descriptor order, the childSerializers array, the when branches and the encode indices must
 * all agree, and RideInfo.cachedSerializers entries 28 and 30 are shared by all three methods.
 */
package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
@Serializer(forClass = RideInfo::class)
internal object LoginResultSerializer : GeneratedSerializer<RideInfo> {
    /**
     * An element's position is its index, so "id" is 0 and "miasta" is 30. Marking every element
     * optional lets the decoder accept input with any key missing. Adding or moving an element
     * means changing childSerializers at the same position, the deserialize branch and the
     * serialize index together.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("pl.example.ralteria.api.XFirmaTaksometrLogowanieWynik") {
            element("id", String.serializer().descriptor, isOptional = true)
            element("sesja", String.serializer().descriptor, isOptional = true)
            element("wynik", String.serializer().descriptor, isOptional = true)
            element("ver", Int.serializer().descriptor, isOptional = true)
            element("nazwa", String.serializer().descriptor, isOptional = true)
            element("kierowca", String.serializer().descriptor, isOptional = true)
            element("id_wydawca", String.serializer().descriptor, isOptional = true)
            element("wydawca_nazwa", String.serializer().descriptor, isOptional = true)
            element("xtaxi_id_firma", String.serializer().descriptor, isOptional = true)
            element("xtaxi_cechy", String.serializer().descriptor, isOptional = true)
            element("numer_boczny", String.serializer().descriptor, isOptional = true)
            element("numer_rejestracyjny", String.serializer().descriptor, isOptional = true)
            element("numer_licencji", String.serializer().descriptor, isOptional = true)
            element("nazwa_firmy", String.serializer().descriptor, isOptional = true)
            element("telefon_do_firmy", String.serializer().descriptor, isOptional = true)
            element("logo_firmy_url", String.serializer().descriptor, isOptional = true)
            // Indices 16 to 25 are the boolean flags, and in serialize each one is written or
            // skipped according to the default that deserialize starts it with.
            element("blik_dostepny", Boolean.serializer().descriptor, isOptional = true)
            element("faktura_dostepna", Boolean.serializer().descriptor, isOptional = true)
            element("zakoncz_bez_paragonu", Boolean.serializer().descriptor, isOptional = true)
            element("zakoncz_w_xterminal", Boolean.serializer().descriptor, isOptional = true)
            element("wystaw_paragon_gdy_zlecenie_z_opst", Boolean.serializer().descriptor, isOptional = true)
            element("tryb_ralteria", Boolean.serializer().descriptor, isOptional = true)
            element("tryb_xdrogomierz", Boolean.serializer().descriptor, isOptional = true)
            element("lista_wozow_dostepna", Boolean.serializer().descriptor, isOptional = true)
            element("sms_przez_xfirma", Boolean.serializer().descriptor, isOptional = true)
            element("sms_z_wycena_kursu", Boolean.serializer().descriptor, isOptional = true)
            element("waznosc_konta", String.serializer().descriptor, isOptional = true)
            element("platnosc_url", String.serializer().descriptor, isOptional = true)
            // The descriptor takes its shape from PaymentStatus3.serializer(), while the value
            // itself goes through RideInfo.cachedSerializers[28], so both must describe the same
            // type.
            element("platnosc_status", PaymentStatus3.serializer().descriptor, isOptional = true)
            // Element 29 "id_woz" ends up in extraInfo and element 30 "miasta" ends up in tags.
            element("id_woz", String.serializer().descriptor, isOptional = true)
            element("miasta", ListSerializer(String.serializer()).descriptor, isOptional = true)
        }

    /**
     * Returns one serializer per element in descriptor order, 31 in all. Positions 28 and 30 come
     * from the same cache that deserialize and serialize use, and the others are built-in
     * primitive serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RideInfo.cachedSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            serializers[28],
            String.serializer(),
            serializers[30]
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RideInfo {
        // These start values are what a missing key produces. Each one matches the skip condition
        // in serialize, so an omitted element decodes back to the value it had: an empty title is
        // left out and comes back as "".
        var id = ""
        var sesja = ""
        var wynik = ""
        var ver = 0
        var nazwa = ""
        var kierowca = ""
        var id_wydawca = ""
        var wydawca_nazwa = ""
        var xtaxi_id_firma = ""
        var xtaxi_cechy = ""
        var numer_boczny = ""
        var numer_rejestracyjny = ""
        var numer_licencji = ""
        var nazwa_firmy = ""
        var telefon_do_firmy = ""
        var logo_firmy_url = ""
        var blik_dostepny = false
        var faktura_dostepna = false
        // Unlike the other flags, these three (and tryb_ralteria) start at true. A record without
        // "zakoncz_bez_paragonu" therefore yields isActive = true, and serialize writes index 18
        // only when isActive is false.
        var zakoncz_bez_paragonu = true
        var zakoncz_w_xterminal = true
        var wystaw_paragon_gdy_zlecenie_z_opst = false
        var tryb_ralteria = true
        var tryb_xdrogomierz = false
        var lista_wozow_dostepna = false
        var sms_przez_xfirma = false
        var sms_z_wycena_kursu = false
        var waznosc_konta = ""
        var platnosc_url = ""
        // The defaults for the two object-typed elements are PaymentStatus3.Unknown and an empty
        // list, the same values serialize compares against.
        var status = PaymentStatus3.Unknown
        var extraInfo = ""
        var tags = emptyList<String>()
        decoder.decodeStructure(descriptor) {
            // decodeElementIndex gives the next present index in whatever order the input holds.
            // If an index repeats, its branch runs again and the later value overwrites the
            // earlier one.
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> sesja = decodeStringElement(descriptor, 1)
                    2 -> wynik = decodeStringElement(descriptor, 2)
                    3 -> ver = decodeIntElement(descriptor, 3)
                    4 -> nazwa = decodeStringElement(descriptor, 4)
                    5 -> kierowca = decodeStringElement(descriptor, 5)
                    6 -> id_wydawca = decodeStringElement(descriptor, 6)
                    7 -> wydawca_nazwa = decodeStringElement(descriptor, 7)
                    8 -> xtaxi_id_firma = decodeStringElement(descriptor, 8)
                    9 -> xtaxi_cechy = decodeStringElement(descriptor, 9)
                    10 -> numer_boczny = decodeStringElement(descriptor, 10)
                    11 -> numer_rejestracyjny = decodeStringElement(descriptor, 11)
                    12 -> numer_licencji = decodeStringElement(descriptor, 12)
                    13 -> nazwa_firmy = decodeStringElement(descriptor, 13)
                    14 -> telefon_do_firmy = decodeStringElement(descriptor, 14)
                    15 -> logo_firmy_url = decodeStringElement(descriptor, 15)
                    16 -> blik_dostepny = decodeBooleanElement(descriptor, 16)
                    17 -> faktura_dostepna = decodeBooleanElement(descriptor, 17)
                    18 -> zakoncz_bez_paragonu = decodeBooleanElement(descriptor, 18)
                    19 -> zakoncz_w_xterminal = decodeBooleanElement(descriptor, 19)
                    20 -> wystaw_paragon_gdy_zlecenie_z_opst = decodeBooleanElement(descriptor, 20)
                    21 -> tryb_ralteria = decodeBooleanElement(descriptor, 21)
                    22 -> tryb_xdrogomierz = decodeBooleanElement(descriptor, 22)
                    23 -> lista_wozow_dostepna = decodeBooleanElement(descriptor, 23)
                    24 -> sms_przez_xfirma = decodeBooleanElement(descriptor, 24)
                    25 -> sms_z_wycena_kursu = decodeBooleanElement(descriptor, 25)
                    26 -> waznosc_konta = decodeStringElement(descriptor, 26)
                    27 -> platnosc_url = decodeStringElement(descriptor, 27)
                    // The current status is passed as the previous value. The cast throws
                    // ClassCastException if the cached serializer at 28 produces anything other
                    // than PaymentStatus3.
                    28 -> status = decodeSerializableElement(
                        descriptor,
                        28,
                        RideInfo.cachedSerializers[28],
                        status
                    ) as PaymentStatus3
                    29 -> extraInfo = decodeStringElement(descriptor, 29)
                    // The cast to List<String> checks only that the result is a List, because the
                    // element type is erased. This is what the unchecked-cast suppression on the
                    // method covers.
                    30 -> tags = decodeSerializableElement(
                        descriptor,
                        30,
                        RideInfo.cachedSerializers[30],
                        tags
                    ) as List<String>
                    // DECODE_DONE ends the loop, and any other unlisted index ends decoding with
                    // UnknownFieldException instead of being skipped.
                    CompositeDecoder.DECODE_DONE -> break

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // This is where wire names turn into property names, for example index 2 "wynik" becomes
        // title, 3 "ver" becomes priority and 16 "blik_dostepny" becomes isUrgent. Reordering
        // these named arguments changes nothing, but pairing a local with the wrong parameter
        // silently swaps fields.
        return RideInfo(
            id = id,
            sesja = sesja,
            title = wynik,
            priority = ver,
            description = nazwa,
            phone = kierowca,
            email = id_wydawca,
            contact = wydawca_nazwa,
            city = xtaxi_id_firma,
            zipCode = xtaxi_cechy,
            street = numer_boczny,
            houseNumber = numer_rejestracyjny,
            apartment = numer_licencji,
            floor = nazwa_firmy,
            note = telefon_do_firmy,
            reference = logo_firmy_url,
            isUrgent = blik_dostepny,
            isShared = faktura_dostepna,
            isActive = zakoncz_bez_paragonu,
            isPaid = zakoncz_w_xterminal,
            isCancelled = wystaw_paragon_gdy_zlecenie_z_opst,
            isVerified = tryb_ralteria,
            isExpress = tryb_xdrogomierz,
            hasLuggage = lista_wozow_dostepna,
            hasChildSeat = sms_przez_xfirma,
            hasPet = sms_z_wycena_kursu,
            startLabel = waznosc_konta,
            endLabel = platnosc_url,
            status = status,
            extraInfo = extraInfo,
            tags = tags
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RideInfo) {
        encoder.encodeStructure(descriptor) {
            run {
                // Indices 0 and 1 are never written in this method. The encoder and descriptor go
                // to BaseAccountRequest.writeSelf first, and then the remaining elements follow in
                // index order.
                BaseAccountRequest.writeSelf(value, this, descriptor)
                // Every element from here on follows the same rule: it is written if
                // shouldEncodeElementDefault says the format wants defaults, or if the value
                // differs from the start value in deserialize. With defaults off, a title of "" is
                // omitted, and a title of "A" is written at index 2.
                if (shouldEncodeElementDefault(descriptor, 2) || value.title != "") encodeStringElement(
                    descriptor,
                    2,
                    value.title
                )
                if (shouldEncodeElementDefault(descriptor, 3) || value.priority != 0) encodeIntElement(
                    descriptor,
                    3,
                    value.priority
                )
                if (shouldEncodeElementDefault(descriptor, 4) || value.description != "") encodeStringElement(
                    descriptor,
                    4,
                    value.description
                )
                if (shouldEncodeElementDefault(descriptor, 5) || value.phone != "") encodeStringElement(
                    descriptor,
                    5,
                    value.phone
                )
                if (shouldEncodeElementDefault(descriptor, 6) || value.email != "") encodeStringElement(
                    descriptor,
                    6,
                    value.email
                )
                if (shouldEncodeElementDefault(descriptor, 7) || value.contact != "") encodeStringElement(
                    descriptor,
                    7,
                    value.contact
                )
                if (shouldEncodeElementDefault(descriptor, 8) || value.city != "") encodeStringElement(
                    descriptor,
                    8,
                    value.city
                )
                if (shouldEncodeElementDefault(descriptor, 9) || value.zipCode != "") encodeStringElement(
                    descriptor,
                    9,
                    value.zipCode
                )
                if (shouldEncodeElementDefault(descriptor, 10) || value.street != "") encodeStringElement(
                    descriptor,
                    10,
                    value.street
                )
                if (shouldEncodeElementDefault(descriptor, 11) || value.houseNumber != "") encodeStringElement(
                    descriptor,
                    11,
                    value.houseNumber
                )
                if (shouldEncodeElementDefault(descriptor, 12) || value.apartment != "") encodeStringElement(
                    descriptor,
                    12,
                    value.apartment
                )
                if (shouldEncodeElementDefault(descriptor, 13) || value.floor != "") encodeStringElement(
                    descriptor,
                    13,
                    value.floor
                )
                if (shouldEncodeElementDefault(descriptor, 14) || value.note != "") encodeStringElement(
                    descriptor,
                    14,
                    value.note
                )
                if (shouldEncodeElementDefault(descriptor, 15) || value.reference != "") encodeStringElement(
                    descriptor,
                    15,
                    value.reference
                )
                // For the flags that start at false, only true is written: isUrgent = true writes
                // index 16, and false is left out and decodes back to false.
                if (shouldEncodeElementDefault(descriptor, 16) || value.isUrgent) encodeBooleanElement(
                    descriptor,
                    16,
                    value.isUrgent
                )
                if (shouldEncodeElementDefault(descriptor, 17) || value.isShared) encodeBooleanElement(
                    descriptor,
                    17,
                    value.isShared
                )
                // The test is inverted here because isActive starts at true in deserialize. For
                // example, isActive = false writes 18 = false, while true is omitted and comes
                // back as true. The same inversion applies to indices 19 and 21.
                if (shouldEncodeElementDefault(descriptor, 18) || !value.isActive) encodeBooleanElement(
                    descriptor,
                    18,
                    value.isActive
                )
                if (shouldEncodeElementDefault(descriptor, 19) || !value.isPaid) encodeBooleanElement(
                    descriptor,
                    19,
                    value.isPaid
                )
                if (shouldEncodeElementDefault(descriptor, 20) || value.isCancelled) encodeBooleanElement(
                    descriptor,
                    20,
                    value.isCancelled
                )
                if (shouldEncodeElementDefault(descriptor, 21) || !value.isVerified) encodeBooleanElement(
                    descriptor,
                    21,
                    value.isVerified
                )
                if (shouldEncodeElementDefault(descriptor, 22) || value.isExpress) encodeBooleanElement(
                    descriptor,
                    22,
                    value.isExpress
                )
                if (shouldEncodeElementDefault(descriptor, 23) || value.hasLuggage) encodeBooleanElement(
                    descriptor,
                    23,
                    value.hasLuggage
                )
                if (shouldEncodeElementDefault(descriptor, 24) || value.hasChildSeat) encodeBooleanElement(
                    descriptor,
                    24,
                    value.hasChildSeat
                )
                if (shouldEncodeElementDefault(descriptor, 25) || value.hasPet) encodeBooleanElement(
                    descriptor,
                    25,
                    value.hasPet
                )
                if (shouldEncodeElementDefault(descriptor, 26) || value.startLabel != "") encodeStringElement(
                    descriptor,
                    26,
                    value.startLabel
                )
                if (shouldEncodeElementDefault(descriptor, 27) || value.endLabel != "") encodeStringElement(
                    descriptor,
                    27,
                    value.endLabel
                )
                // Unknown is the status default, so it is skipped unless defaults are requested.
                // The unchecked cast treats cache entry 28 as a serializer of PaymentStatus3.
                if (shouldEncodeElementDefault(descriptor, 28) || value.status != PaymentStatus3.Unknown) encodeSerializableElement(
                    descriptor,
                    28,
                    RideInfo.cachedSerializers[28] as KSerializer<PaymentStatus3>,
                    value.status
                )
                if (shouldEncodeElementDefault(descriptor, 29) || value.extraInfo != "") encodeStringElement(
                    descriptor,
                    29,
                    value.extraInfo
                )
                // The comparison uses list equality, so any empty list counts as the default and
                // is omitted, while a non-empty list is written through cache entry 30.
                if (shouldEncodeElementDefault(descriptor, 30) || value.tags != emptyList<String>()) encodeSerializableElement(
                    descriptor,
                    30,
                    RideInfo.cachedSerializers[30] as KSerializer<List<String>>,
                    value.tags
                )
            }
        }
    }
}
