/*
 * Carries the 27 values of one request (among them the kwota doubles, the trasaDlugosc ints, the
 * doplaty and adresy lists, several flags and many strings), plus konto, sesja, tag and crc, which
 * go to BaseRequest. Its serial form is set by NewReceiptSerializer. That serializer decodes each
 * element into a local, sets one bit of seen1 for every element it finds, and then calls the first
 * constructor. That constructor rejects input lacking any required element and gives absent
 * optional ones their defaults. The second constructor builds an instance in code.
 */
@file:OptIn(InternalSerializationApi::class)

package taxi.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(NewReceiptSerializer::class)
class NewReceipt : BaseRequest {
    @Required
    val idKlientTran: String
    @Required
    val kierowca: String
    @Required
    val taksometrUid: String
    /**
     * Five fields are var and can be reassigned after construction: kwota, kwota2, trasaDlugosc,
     * trasaDlugosc2 and cenaZXdrogomierz. All others are fixed once set.
     */
    @Required
    var kwota: Double
    var kwota2: Double
    val kwotaDoplat: Double
    @Required
    var trasaDlugosc: Int
    var trasaDlugosc2: Int
    var cenaZXdrogomierz: Boolean
    val rabatProcentowy: Int
    val rabatKwotowy: Double
    val doplaty: List<TaxiDopłataEdit>
    val formaPlatnosci: String
    val adresy: List<TaxiAddressEdit>
    val klientTelefon: String
    val klientEmail: String
    val klientNip: String
    @Required
    val startKursu: String
    @Required
    val koniecKursu: String
    val trasaPolyline: String
    @Required
    val numerBoczny: String
    @Required
    val numerRejestracyjny: String
    val cenaUmowna: Boolean
    val cenaZaakceptowanaPrzezKlienta: Boolean
    val xpanelPracuje: Boolean
    val trybXdrogomierz: Boolean
    val idWoz: String

    // Used by NewReceiptSerializer: seen1 flags the elements found in the input, missing optional ones get defaults
    constructor(
        kwota: Double,
        kwota2: Double,
        kwotaDoplat: Double,
        rabatKwotowy: Double,
        seen1: Int,
        trasaDlugosc: Int,
        trasaDlugosc2: Int,
        rabatProcentowy: Int,
        konto: String?,
        sesja: String?,
        tag: String?,
        crc: String?,
        idKlientTran: String?,
        kierowca: String?,
        taksometrUid: String?,
        formaPlatnosci: String?,
        klientTelefon: String?,
        klientEmail: String?,
        klientNip: String?,
        startKursu: String?,
        koniecKursu: String?,
        trasaPolyline: String?,
        numerBoczny: String?,
        numerRejestracyjny: String?,
        idWoz: String?,
        doplaty: List<TaxiDopłataEdit>?,
        adresy: List<TaxiAddressEdit>?,
        cenaZXdrogomierz: Boolean,
        cenaUmowna: Boolean,
        cenaZaakceptowanaPrzezKlienta: Boolean,
        xpanelPracuje: Boolean,
        trybXdrogomierz: Boolean
    ) : super(
        seen1.also {
            // The check runs inside the super(...) argument, so it happens before BaseRequest is
            // built and before any !! below. 0x36004f8 (56624376) sets bits 3, 4, 5, 6, 7, 10, 21,
            // 22, 24 and 25, the ten non-optional elements. Example: input without koniec_kursu
            // (bit 22) gives 0x32004f8 after masking, which differs, so throwMissingFieldException
            // is raised instead of a NullPointerException.
            if (56624376 != (it and 0x36004f8)) throwMissingFieldException(it, 56624376, NewReceiptSerializer.descriptor)
        },
        konto, sesja, tag, crc
    ) {
        // These !! cannot fail once the mask check has passed, because a set bit means the decoder
        // stored a non-null string for that element.
        this.idKlientTran = idKlientTran!!
        this.kierowca = kierowca!!
        this.taksometrUid = taksometrUid!!
        this.kwota = kwota
        // Each optional element tests its own bit, 1 shl its descriptor index. kwota_2 is index 8,
        // so its bit is 0x100. When that bit is clear the field takes its default (0.0 here)
        // whatever value was passed.
        this.kwota2 = if ((seen1 and 0x100) == 0) 0.0 else kwota2
        this.kwotaDoplat = if ((seen1 and 0x200) == 0) 0.0 else kwotaDoplat
        this.trasaDlugosc = trasaDlugosc
        this.trasaDlugosc2 = if ((seen1 and 0x800) == 0) 0 else trasaDlugosc2
        this.cenaZXdrogomierz = if ((seen1 and 0x1000) == 0) false else cenaZXdrogomierz
        this.rabatProcentowy = if ((seen1 and 0x2000) == 0) 0 else rabatProcentowy
        this.rabatKwotowy = if ((seen1 and 0x4000) == 0) 0.0 else rabatKwotowy
        // For lists and strings the default is emptyList() or "". The !! is reached only when the
        // bit is set, so a null argument for an absent element never throws.
        this.doplaty = if ((seen1 and 0x8000) == 0) emptyList() else doplaty!!
        this.formaPlatnosci = if ((seen1 and 0x10000) == 0) "" else formaPlatnosci!!
        this.adresy = if ((seen1 and 0x20000) == 0) emptyList() else adresy!!
        this.klientTelefon = if ((seen1 and 0x40000) == 0) "" else klientTelefon!!
        this.klientEmail = if ((seen1 and 0x80000) == 0) "" else klientEmail!!
        this.klientNip = if ((seen1 and 0x100000) == 0) "" else klientNip!!
        this.startKursu = startKursu!!
        this.koniecKursu = koniecKursu!!
        this.trasaPolyline = if ((seen1 and 0x800000) == 0) "" else trasaPolyline!!
        this.numerBoczny = numerBoczny!!
        this.numerRejestracyjny = numerRejestracyjny!!
        this.cenaUmowna = if ((seen1 and 0x4000000) == 0) false else cenaUmowna
        this.cenaZaakceptowanaPrzezKlienta = if ((seen1 and 0x8000000) == 0) false else cenaZaakceptowanaPrzezKlienta
        this.xpanelPracuje = if ((seen1 and 0x10000000) == 0) false else xpanelPracuje
        this.trybXdrogomierz = if ((seen1 and 0x20000000) == 0) false else trybXdrogomierz
        this.idWoz = if ((seen1 and 0x40000000) == 0) "" else idWoz!!
    }

    /**
     * Builds an instance in code. Every value is taken as given, no seen1 check runs, and
     * BaseRequest's no-argument constructor supplies konto, sesja, tag and crc.
     */
    constructor(
        kwota: Double,
        kwota2: Double,
        kwotaDoplat: Double,
        rabatKwotowy: Double,
        trasaDlugosc: Int,
        trasaDlugosc2: Int,
        rabatProcentowy: Int,
        idKlientTran: String,
        kierowca: String,
        taksometrUid: String,
        formaPlatnosci: String,
        klientTelefon: String,
        klientEmail: String,
        klientNip: String,
        startKursu: String,
        koniecKursu: String,
        trasaPolyline: String,
        numerBoczny: String,
        numerRejestracyjny: String,
        idWoz: String,
        doplaty: ArrayList<TaxiDopłataEdit>,
        adresy: ArrayList<TaxiAddressEdit>,
        cenaUmowna: Boolean,
        cenaZaakceptowanaPrzezKlienta: Boolean,
        xpanelPracuje: Boolean,
        trybXdrogomierz: Boolean
    ) : super() {
        this.idKlientTran = idKlientTran
        this.kierowca = kierowca
        this.taksometrUid = taksometrUid
        this.kwota = kwota
        this.kwota2 = kwota2
        this.kwotaDoplat = kwotaDoplat
        this.trasaDlugosc = trasaDlugosc
        this.trasaDlugosc2 = trasaDlugosc2
        // This constructor has no parameter for this flag, so it always starts false. Code that
        // needs true must assign it afterwards, since the field is a var.
        this.cenaZXdrogomierz = false
        this.rabatProcentowy = rabatProcentowy
        this.rabatKwotowy = rabatKwotowy
        this.doplaty = doplaty
        this.formaPlatnosci = formaPlatnosci
        this.adresy = adresy
        this.klientTelefon = klientTelefon
        this.klientEmail = klientEmail
        this.klientNip = klientNip
        this.startKursu = startKursu
        this.koniecKursu = koniecKursu
        this.trasaPolyline = trasaPolyline
        this.numerBoczny = numerBoczny
        this.numerRejestracyjny = numerRejestracyjny
        this.cenaUmowna = cenaUmowna
        this.cenaZaakceptowanaPrzezKlienta = cenaZaakceptowanaPrzezKlienta
        this.xpanelPracuje = xpanelPracuje
        this.trybXdrogomierz = trybXdrogomierz
        this.idWoz = idWoz
    }

    /**
     * The 31 slots line up with the 31 descriptor elements. NewReceiptSerializer reads slots 15
     * and 17 with !!, so moving either list element to another index without changing this array
     * makes decode, encode and childSerializers() throw.
     */
    companion object {
        // Element serializers by index; only the list elements (doplaty, adresy) need one
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<KSerializer<Any?>?> = arrayOf(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            ListSerializer(TaxiDopłataEditSerializer) as KSerializer<Any?>,
            null,
            ListSerializer(TaxiAddressEditSerializer) as KSerializer<Any?>,
            null, null, null, null, null, null, null, null, null, null, null, null, null
        )
    }
}
