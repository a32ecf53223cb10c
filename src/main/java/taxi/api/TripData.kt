/*
 * Invoice request sent through TaxiInvoiceSerializer. Decoding goes through the constructor that
 * takes objFlags. That constructor rejects a missing required field before the superclass is
 * built, then unwraps present fields and gives absent optional ones empty values. Code that
 * gathers a finished trip uses the other constructor, which takes plain values. Element k of the
 * serializer, bit k of objFlags and entry k of childSerializers must agree. The wire-key notes,
 * not the property names, say what each field holds.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/** Request for a new invoice ("taksometr_nowa_faktura"); the wire key of each field is noted. */
@Serializable(with = TaxiInvoiceSerializer::class)
class TripData : BaseRequest {
    /**
     * The split into required and optional fields exists only in the objFlags constructor. The
     * plain constructor accepts any value, including empty strings for required fields.
     */
    val clientTransactionId: String // id_klient_tran
    val taximeterUid: String // taksometr_uid
    val nip: String
    /**
     * fare, tripSeconds, surcharge, tipPercent and paid are var and can be changed after
     * construction; every other field is fixed once set.
     */
    var fare: Double // kwota
    var tripSeconds: Int // trasa_dlugosc
    val discount: Double // kwota_doplat
    var surcharge: Double // kwota_2
    var tipPercent: Int // trasa_dlugosc_2
    var paid: Boolean // cena_z_xdrogomierz
    val passengerCount: Int // rabat_procentowy
    val distance: Double // rabat_kwotowy
    val items: List<TripItem> // doplaty
    val clientName: String // forma_platnosci
    val driverName: String // kierowca
    val extras: List<TripExtra> // adresy
    val clientPhone: String // klient_telefon
    val clientEmail: String // klient_email
    val tripRef: String // start_kursu
    val tripNote: String // koniec_kursu
    val polyline: String // trasa_polyline
    val sideNumber: String // numer_boczny
    val registrationNumber: String // numer_rejestracyjny
    val cashPaid: Boolean // cena_umowna
    val cardPaid: Boolean // cena_zaakceptowana_przez_klienta
    val invoiceRequested: Boolean // xpanel_pracuje
    val receiptRequested: Boolean // tryb_xdrogomierz
    val vehicleId: String // id_woz

    // Used by TaxiInvoiceSerializer: objFlags has one bit per decoded element, absent optional ones
    // get their defaults
    constructor(
        fare: Double, discount: Double, surcharge: Double, distance: Double, objFlags: Int, tripSeconds: Int,
        tipPercent: Int, passengerCount: Int, taxAuthUrl: String?, kdrCrc: String?, nsCrc: String?, crc: String?,
        clientTransactionId: String?, taximeterUid: String?, nip: String?, clientName: String?, driverName: String?,
        clientPhone: String?, clientEmail: String?, tripRef: String?, tripNote: String?, polyline: String?,
        sideNumber: String?, registrationNumber: String?, vehicleId: String?, items: List<TripItem>?,
        extras: List<TripExtra>?, paid: Boolean, cashPaid: Boolean, cardPaid: Boolean, invoiceRequested: Boolean,
        receiptRequested: Boolean
    ) : super(
        objFlags.also {
            // crc, id_klient_tran, taksometr_uid, kwota, trasa_dlugosc, kierowca, start_kursu,
            // koniec_kursu, numer_boczny and numer_rejestracyjny are required
            if (56754616 != (it and 56754616)) throwMissingFieldException(it, 56754616, TaxiInvoiceSerializer.descriptor)
        },
        taxAuthUrl, kdrCrc, nsCrc, crc
    ) {
        // The mask test runs as the super call's argument, before this body. So a missing required
        // field raises MissingFieldException there, before any of these !! unwraps can throw
        // NullPointerException.
        this.clientTransactionId = clientTransactionId!!
        this.taximeterUid = taximeterUid!!
        // An optional field reads its own bit. 0x40 is bit 6, so a clear bit gives nip "" even
        // when a value was passed, and a set bit unwraps the value.
        this.nip = if ((objFlags and 0x40) == 0) "" else nip!!
        this.fare = fare
        this.tripSeconds = tripSeconds
        this.discount = discount
        this.surcharge = surcharge
        this.tipPercent = tipPercent
        this.paid = paid
        this.passengerCount = passengerCount
        this.distance = distance
        // An absent list defaults to emptyList(). 0x8000 is bit 15, the same index as entry 15 in
        // childSerializers, the XFirmaTaksometrDoplata list.
        this.items = if ((objFlags and 0x8000) == 0) emptyList() else items!!
        this.clientName = if ((objFlags and 0x10000) == 0) "" else clientName!!
        this.driverName = driverName!!
        // 0x40000 is bit 18, matching entry 18, the address list read with TaxiAddressSerializer.
        this.extras = if ((objFlags and 0x40000) == 0) emptyList() else extras!!
        this.clientPhone = if ((objFlags and 0x80000) == 0) "" else clientPhone!!
        this.clientEmail = if ((objFlags and 0x100000) == 0) "" else clientEmail!!
        this.tripRef = tripRef!!
        this.tripNote = tripNote!!
        this.polyline = if ((objFlags and 0x800000) == 0) "" else polyline!!
        this.sideNumber = sideNumber!!
        this.registrationNumber = registrationNumber!!
        this.cashPaid = cashPaid
        this.cardPaid = cardPaid
        this.invoiceRequested = invoiceRequested
        this.receiptRequested = receiptRequested
        // 0x40000000 is bit 30, the last of 31 entries, so every presence bit fits in a
        // non-negative Int.
        this.vehicleId = if ((objFlags and 0x40000000) == 0) "" else vehicleId!!
    }

    /** A new invoice, in the order the trip's data is gathered; cena_z_xdrogomierz starts false. */
    constructor(
        fare: Double, discount: Double, surcharge: Double, distance: Double, tripSeconds: Int, tipPercent: Int,
        passengerCount: Int, clientTransactionId: String, taximeterUid: String, nip: String, clientName: String,
        driverName: String, clientPhone: String, clientEmail: String, tripRef: String, tripNote: String,
        polyline: String, sideNumber: String, registrationNumber: String, vehicleId: String, items: List<TripItem>,
        extras: List<TripExtra>, cashPaid: Boolean, cardPaid: Boolean, XPanelWorks: Boolean, UsedXDrogomierz: Boolean
    ) : super() {
        this.clientTransactionId = clientTransactionId
        this.taximeterUid = taximeterUid
        this.nip = nip
        this.fare = fare
        this.tripSeconds = tripSeconds
        this.discount = discount
        this.surcharge = surcharge
        this.tipPercent = tipPercent
        this.paid = false
        this.passengerCount = passengerCount
        this.distance = distance
        this.items = items
        this.clientName = clientName
        this.driverName = driverName
        this.extras = extras
        this.clientPhone = clientPhone
        this.clientEmail = clientEmail
        this.tripRef = tripRef
        this.tripNote = tripNote
        this.polyline = polyline
        this.sideNumber = sideNumber
        this.registrationNumber = registrationNumber
        this.cashPaid = cashPaid
        this.cardPaid = cardPaid
        // XPanelWorks lands in invoiceRequested and UsedXDrogomierz in receiptRequested. The
        // argument names match the wire keys, xpanel_pracuje and tryb_xdrogomierz, not the
        // property names.
        this.invoiceRequested = XPanelWorks
        this.receiptRequested = UsedXDrogomierz
        this.vehicleId = vehicleId
    }

    /**
     * Holds 31 entries for indices 0 to 30, in descriptor order. To add or move an element, shift
     * every later entry here, the bit masks in the objFlags constructor and the required-field
     * mask together. The unchecked cast only retypes the array; it does not check the entries.
     */
    companion object {
        // Element serializers by index, as TaxiInvoiceSerializer reads them
        @Suppress("UNCHECKED_CAST")
        val childSerializers = arrayOf<KSerializer<*>>(
            String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), String.serializer(), Double.serializer(), Int.serializer(), Double.serializer(),
            Double.serializer(), Int.serializer(), Boolean.serializer(), Int.serializer(), Double.serializer(),
            ListSerializer(XFirmaTaksometrDoplata.serializer()), String.serializer(), String.serializer(),
            ListSerializer(TaxiAddressSerializer), String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(),
            Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), String.serializer()
        ) as Array<KSerializer<Any?>>
    }
}
