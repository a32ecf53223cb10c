/*
 * Converts NewReceipt to and from any kotlinx.serialization format as a structure of 31 named
 * elements, the first four belonging to BaseRequest. The descriptor fixes each element's name,
 * index and optional flag. The same index is the bit that deserialize records in seen1 and the
 * slot in both childSerializers arrays. Decoding accepts elements in any order and leaves
 * validation and defaults to NewReceipt's seen1 constructor. Encoding hands indices 0 to 3 to
 * BaseRequest.writeSelf, always writes the required elements, and skips optional ones that hold
 * their default unless the encoder asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)

package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NewReceiptSerializer : GeneratedSerializer<NewReceipt> {
    /**
     * The serial name is taksometr_nowy_paragon, with 31 elements. The second argument of
     * addElement is the optional flag. Changing a flag or reordering these calls also requires
     * changing the 0x36004f8 mask and the per-bit default checks in NewReceipt, plus both
     * childSerializers arrays.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("taksometr_nowy_paragon", this, 31).apply {
        // Indices 0 to 3 hold konto, sesja, tag and crc for BaseRequest. Only crc among them is
        // required on input.
        addElement("konto", true)
        addElement("sesja", true)
        addElement("tag", true)
        addElement("crc", false)
        addElement("id_klient_tran", false)
        addElement("kierowca", false)
        addElement("taksometr_uid", false)
        addElement("kwota", false)
        addElement("kwota_2", true)
        addElement("kwota_doplat", true)
        addElement("trasa_dlugosc", false)
        addElement("trasa_dlugosc_2", true)
        addElement("cena_z_xdrogomierz", true)
        addElement("rabat_procentowy", true)
        addElement("rabat_kwotowy", true)
        addElement("doplaty", true)
        addElement("forma_platnosci", true)
        addElement("adresy", true)
        addElement("klient_telefon", true)
        addElement("klient_email", true)
        addElement("klient_nip", true)
        addElement("start_kursu", false)
        addElement("koniec_kursu", false)
        addElement("trasa_polyline", true)
        addElement("numer_boczny", false)
        addElement("numer_rejestracyjny", false)
        addElement("cena_umowna", true)
        addElement("cena_zaakceptowana_przez_klienta", true)
        addElement("xpanel_pracuje", true)
        addElement("tryb_xdrogomierz", true)
        addElement("id_woz", true)
    }

    /**
     * Returns one serializer for each element, in descriptor order. The plugin descriptor takes
     * each element's descriptor from this array, so its order must match the addElement calls
     * above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The two list serializers come from NewReceipt's companion array, so the element
        // descriptors, decode and encode all use the same instances.
        val txtForTaxiEdit = NewReceipt.childSerializers[15]!!
        val list = NewReceipt.childSerializers[17]!!
        val stringSerializer = String.serializer()
        val kSerializers = arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Int.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            Double.serializer(),
            txtForTaxiEdit,
            stringSerializer,
            list,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            stringSerializer
        )
        return kSerializers
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NewReceipt {
        val desc: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        val serializers: Array<KSerializer<Any?>?> = NewReceipt.childSerializers
        // Reference locals start null and stay null only when their element is absent. For such
        // elements the constructor substitutes "" or an empty list if optional and throws if
        // required. The numeric and boolean locals start at the same 0, 0.0 and false defaults
        // that the constructor applies.
        var idKlientTran: String? = null
        var kierowca: String? = null
        var taksometrUid: String? = null
        var startKursu: String? = null
        var koniecKursu: String? = null
        var numerBoczny: String? = null
        var numerRejestracyjny: String? = null
        var trasaDlugosc = 0
        var bit: Int
        // Each element decoded sets bit n for index n. For example, index 7 (kwota) sets 128,
        // which is 1 shl 7.
        var seen1 = 0
        var trasaDlugosc2 = 0
        var rabatProcentowy = 0
        var cenaZXdrogomierz = false
        var cenaZaakceptowanaPrzezKlienta = false
        var xpanelPracuje = false
        var trybXdrogomierz = false
        var cenaUmowna = false
        var konto: String? = null
        var sesja: String? = null
        var tag: String? = null
        var doplaty: List<TaxiDopłataEdit>? = null
        var crc: String? = null
        var adresy: List<TaxiAddressEdit>? = null
        var formaPlatnosci: String? = null
        var klientTelefon: String? = null
        var klientEmail: String? = null
        var klientNip: String? = null
        var trasaPolyline: String? = null
        var idWoz: String? = null
        var kwotaDoplat = 0.0
        var rabatKwotowy = 0.0
        var kwota = 0.0
        var kwota2 = 0.0
        var loop = true
        while (loop) {
            // decodeElementIndex returns the index of the next element in the input's own order,
            // or -1 (CompositeDecoder.DECODE_DONE) once the structure is exhausted. Any other
            // value with no branch below ends in UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> loop = false
                // A repeated element overwrites the earlier value and sets the same bit again, so
                // duplicates never change seen1.
                0 -> {
                    konto = input.decodeStringElement(desc, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    sesja = input.decodeStringElement(desc, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    tag = input.decodeStringElement(desc, 2)
                    seen1 = seen1 or 4
                }
                3 -> {
                    crc = input.decodeStringElement(desc, 3)
                    seen1 = seen1 or 8
                }
                4 -> {
                    idKlientTran = input.decodeStringElement(desc, 4)
                    seen1 = seen1 or 16
                }
                5 -> {
                    kierowca = input.decodeStringElement(desc, 5)
                    seen1 = seen1 or 32
                }
                6 -> {
                    taksometrUid = input.decodeStringElement(desc, 6)
                    seen1 = seen1 or 64
                }
                7 -> {
                    kwota = input.decodeDoubleElement(desc, 7)
                    seen1 = seen1 or 128
                }
                8 -> {
                    kwota2 = input.decodeDoubleElement(desc, 8)
                    seen1 = seen1 or 256
                }
                9 -> {
                    kwotaDoplat = input.decodeDoubleElement(desc, 9)
                    seen1 = seen1 or 512
                }
                10 -> {
                    trasaDlugosc = input.decodeIntElement(desc, 10)
                    seen1 = seen1 or 1024
                }
                11 -> {
                    trasaDlugosc2 = input.decodeIntElement(desc, 11)
                    seen1 = seen1 or 2048
                }
                12 -> {
                    cenaZXdrogomierz = input.decodeBooleanElement(desc, 12)
                    seen1 = seen1 or 4096
                }
                13 -> {
                    rabatProcentowy = input.decodeIntElement(desc, 13)
                    seen1 = seen1 or 8192
                }
                14 -> {
                    rabatKwotowy = input.decodeDoubleElement(desc, 14)
                    seen1 = seen1 or 16384
                }
                15 -> {
                    // The current list is passed as previousValue. Whether a repeated doplaty
                    // element is merged with it or replaces it depends on the format and
                    // ListSerializer.
                    doplaty = input.decodeSerializableElement(desc, 15, serializers[15]!!, doplaty) as List<TaxiDopłataEdit>?
                    bit = 32768
                    seen1 = seen1 or bit
                }
                16 -> {
                    formaPlatnosci = input.decodeStringElement(desc, 16)
                    bit = 65536
                    seen1 = seen1 or bit
                }
                17 -> {
                    adresy = input.decodeSerializableElement(desc, 17, serializers[17]!!, adresy) as List<TaxiAddressEdit>?
                    bit = 131072
                    seen1 = seen1 or bit
                }
                18 -> {
                    klientTelefon = input.decodeStringElement(desc, 18)
                    bit = 262144
                    seen1 = seen1 or bit
                }
                19 -> {
                    klientEmail = input.decodeStringElement(desc, 19)
                    bit = 524288
                    seen1 = seen1 or bit
                }
                20 -> {
                    klientNip = input.decodeStringElement(desc, 20)
                    bit = 1048576
                    seen1 = seen1 or bit
                }
                21 -> {
                    startKursu = input.decodeStringElement(desc, 21)
                    bit = 2097152
                    seen1 = seen1 or bit
                }
                22 -> {
                    koniecKursu = input.decodeStringElement(desc, 22)
                    bit = 4194304
                    seen1 = seen1 or bit
                }
                23 -> {
                    trasaPolyline = input.decodeStringElement(desc, 23)
                    bit = 8388608
                    seen1 = seen1 or bit
                }
                24 -> {
                    numerBoczny = input.decodeStringElement(desc, 24)
                    bit = 16777216
                    seen1 = seen1 or bit
                }
                25 -> {
                    numerRejestracyjny = input.decodeStringElement(desc, 25)
                    bit = 33554432
                    seen1 = seen1 or bit
                }
                26 -> {
                    cenaUmowna = input.decodeBooleanElement(desc, 26)
                    bit = 67108864
                    seen1 = seen1 or bit
                }
                27 -> {
                    cenaZaakceptowanaPrzezKlienta = input.decodeBooleanElement(desc, 27)
                    bit = 134217728
                    seen1 = seen1 or bit
                }
                28 -> {
                    xpanelPracuje = input.decodeBooleanElement(desc, 28)
                    bit = 268435456
                    seen1 = seen1 or bit
                }
                29 -> {
                    trybXdrogomierz = input.decodeBooleanElement(desc, 29)
                    bit = 536870912
                    seen1 = seen1 or bit
                }
                30 -> {
                    idWoz = input.decodeStringElement(desc, 30)
                    bit = 1073741824
                    seen1 = seen1 or bit
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called before NewReceipt is built, so a missing required element is
        // reported only after the whole structure has been read.
        input.endStructure(desc)
        // Arguments follow the seen1 constructor's parameter order, not descriptor order: doubles,
        // seen1, ints, the BaseRequest strings, the other strings, the lists, then the booleans.
        // Swapping two arguments of the same type would still compile but would store values in
        // the wrong fields.
        return NewReceipt(kwota, kwota2, kwotaDoplat, rabatKwotowy, seen1, trasaDlugosc, trasaDlugosc2, rabatProcentowy, konto, sesja, tag, crc, idKlientTran, kierowca, taksometrUid, formaPlatnosci, klientTelefon, klientEmail, klientNip, startKursu, koniecKursu, trasaPolyline, numerBoczny, numerRejestracyjny, idWoz, doplaty, adresy, cenaZXdrogomierz, cenaUmowna, cenaZaakceptowanaPrzezKlienta, xpanelPracuje, trybXdrogomierz)
    }

    override fun serialize(encoder: Encoder, value: NewReceipt) {
        val desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // This method starts at index 4, so indices 0 to 3 are left to writeSelf, which receives
        // the same output and descriptor. Elements therefore go out in ascending index order.
        BaseRequest.writeSelf(value, output, desc)
        // Required elements are written every time without a default check, because a reader using
        // this descriptor rejects input that lacks them.
        output.encodeStringElement(desc, 4, value.idKlientTran)
        output.encodeStringElement(desc, 5, value.kierowca)
        output.encodeStringElement(desc, 6, value.taksometrUid)
        output.encodeDoubleElement(desc, 7, value.kwota)
        // Optional elements are written only when the format asks for defaults (for example Json
        // with encodeDefaults) or the value differs from the constructor's default. With kwota2 =
        // 0.0 and no encodeDefaults, element 8 is omitted. Decoding then finds bit 0x100 clear and
        // restores 0.0. compareTo on Double treats -0.0 and NaN as different from 0.0, so both are
        // written.
        if (output.shouldEncodeElementDefault(desc, 8) || value.kwota2.compareTo(0.0) != 0) {
            output.encodeDoubleElement(desc, 8, value.kwota2)
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.kwotaDoplat.compareTo(0.0) != 0) {
            output.encodeDoubleElement(desc, 9, value.kwotaDoplat)
        }
        output.encodeIntElement(desc, 10, value.trasaDlugosc)
        if (output.shouldEncodeElementDefault(desc, 11) || value.trasaDlugosc2 != 0) {
            output.encodeIntElement(desc, 11, value.trasaDlugosc2)
        }
        if (output.shouldEncodeElementDefault(desc, 12) || value.cenaZXdrogomierz) {
            output.encodeBooleanElement(desc, 12, value.cenaZXdrogomierz)
        }
        if (output.shouldEncodeElementDefault(desc, 13) || value.rabatProcentowy != 0) {
            output.encodeIntElement(desc, 13, value.rabatProcentowy)
        }
        if (output.shouldEncodeElementDefault(desc, 14) || value.rabatKwotowy.compareTo(0.0) != 0) {
            output.encodeDoubleElement(desc, 14, value.rabatKwotowy)
        }
        // The comparison uses list equality, so any empty list, including an empty ArrayList from
        // the code-side constructor, equals emptyList() and is omitted unless defaults are
        // encoded.
        if (output.shouldEncodeElementDefault(desc, 15) || value.doplaty != emptyList<TaxiDopłataEdit>()) {
            output.encodeSerializableElement(desc, 15, NewReceipt.childSerializers[15]!!, value.doplaty)
        }
        // A string is skipped only when it is exactly empty. A blank string such as " " is still
        // written.
        if (output.shouldEncodeElementDefault(desc, 16) || value.formaPlatnosci != "") {
            output.encodeStringElement(desc, 16, value.formaPlatnosci)
        }
        if (output.shouldEncodeElementDefault(desc, 17) || value.adresy != emptyList<TaxiAddressEdit>()) {
            output.encodeSerializableElement(desc, 17, NewReceipt.childSerializers[17]!!, value.adresy)
        }
        if (output.shouldEncodeElementDefault(desc, 18) || value.klientTelefon != "") {
            output.encodeStringElement(desc, 18, value.klientTelefon)
        }
        if (output.shouldEncodeElementDefault(desc, 19) || value.klientEmail != "") {
            output.encodeStringElement(desc, 19, value.klientEmail)
        }
        if (output.shouldEncodeElementDefault(desc, 20) || value.klientNip != "") {
            output.encodeStringElement(desc, 20, value.klientNip)
        }
        output.encodeStringElement(desc, 21, value.startKursu)
        output.encodeStringElement(desc, 22, value.koniecKursu)
        if (output.shouldEncodeElementDefault(desc, 23) || value.trasaPolyline != "") {
            output.encodeStringElement(desc, 23, value.trasaPolyline)
        }
        output.encodeStringElement(desc, 24, value.numerBoczny)
        output.encodeStringElement(desc, 25, value.numerRejestracyjny)
        // Booleans default to false, so true is always written, and false only when defaults are
        // encoded.
        if (output.shouldEncodeElementDefault(desc, 26) || value.cenaUmowna) {
            output.encodeBooleanElement(desc, 26, value.cenaUmowna)
        }
        if (output.shouldEncodeElementDefault(desc, 27) || value.cenaZaakceptowanaPrzezKlienta) {
            output.encodeBooleanElement(desc, 27, value.cenaZaakceptowanaPrzezKlienta)
        }
        if (output.shouldEncodeElementDefault(desc, 28) || value.xpanelPracuje) {
            output.encodeBooleanElement(desc, 28, value.xpanelPracuje)
        }
        if (output.shouldEncodeElementDefault(desc, 29) || value.trybXdrogomierz) {
            output.encodeBooleanElement(desc, 29, value.trybXdrogomierz)
        }
        if (output.shouldEncodeElementDefault(desc, 30) || value.idWoz != "") {
            output.encodeStringElement(desc, 30, value.idWoz)
        }
        output.endStructure(desc)
    }
}
