/*
 * Converts TripData to and from a 31-element structure named taksometr_nowa_faktura as a
 * kotlinx.serialization generated serializer. The descriptor built once in init is shared by
 * serialize, deserialize and childSerializers. Element indices 0 to 30 tie the three together: a
 * field's position in init, its write in serialize, its branch in deserialize and its slot in
 * childSerializers must all use the same number. serialize writes from index 4 upward, guarding
 * the optional elements, while deserialize accepts elements in any order and records which indices
 * arrived in a bit mask passed to TripData as objFlags.
 */
package taxi.api

import e8.*
import f8.k
import h8.*
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Being an object, it has one descriptor instance, built in init when the object is first used and
 * reused by every call after that.
 */
object TaxiInvoiceSerializer : GeneratedSerializer<TripData> {
    override val descriptor: d8.e_2

    init {
        // The 31 passed here equals the number of k calls that follow. The order of those calls
        // fixes each name's index, from konto at 0 to id_woz at 30, so inserting or moving a name
        // shifts every later index in serialize, deserialize and childSerializers.
        val serialDesc = f8.T_2("taksometr_nowa_faktura", this, 31)
        serialDesc.k("konto", true)
        serialDesc.k("sesja", true)
        serialDesc.k("tag", true)
        // The booleans line up with serialize: each element marked false from index 4 on (4, 5, 7,
        // 8, 17, 21, 22, 24 and 25) is written there without a condition, and each element marked
        // true is guarded.
        serialDesc.k("crc", false)
        serialDesc.k("id_klient_tran", false)
        serialDesc.k("taksometr_uid", false)
        serialDesc.k("nip", true)
        serialDesc.k("kwota", false)
        serialDesc.k("trasa_dlugosc", false)
        serialDesc.k("kwota_doplat", true)
        serialDesc.k("kwota_2", true)
        serialDesc.k("trasa_dlugosc_2", true)
        serialDesc.k("cena_z_xdrogomierz", true)
        serialDesc.k("rabat_procentowy", true)
        serialDesc.k("rabat_kwotowy", true)
        serialDesc.k("doplaty", true)
        serialDesc.k("forma_platnosci", true)
        serialDesc.k("kierowca", false)
        serialDesc.k("adresy", true)
        serialDesc.k("klient_telefon", true)
        serialDesc.k("klient_email", true)
        serialDesc.k("start_kursu", false)
        serialDesc.k("koniec_kursu", false)
        serialDesc.k("trasa_polyline", true)
        serialDesc.k("numer_boczny", false)
        serialDesc.k("numer_rejestracyjny", false)
        serialDesc.k("cena_umowna", true)
        serialDesc.k("cena_zaakceptowana_przez_klienta", true)
        serialDesc.k("xpanel_pracuje", true)
        serialDesc.k("tryb_xdrogomierz", true)
        serialDesc.k("id_woz", true)
        descriptor = serialDesc
    }

    /**
     * Returns the same descriptor instance as the property, for callers that use a method rather
     * than the property.
     */
    fun a(): d8.e_2 = descriptor

    /**
     * Writes every element through the single composite object returned by encoder.a(serialDesc),
     * in ascending index order, and ends with w(serialDesc) after element 30.
     */
    override fun serialize(encoder: h8.u_2, value: TripData) {
        value as TripData
        val serialDesc = descriptor
        with(encoder.a(serialDesc)) {
            // No index below 4 is written in this method itself. BaseRequest.writeSelf runs first
            // and receives the value, this same composite object and the descriptor.
            BaseRequest.writeSelf(value, this, serialDesc)
            v(serialDesc, 4, value.clientTransactionId)
            v(serialDesc, 5, value.taximeterUid)
            // Each optional element is written when x(serialDesc) is true or the value differs
            // from its default; otherwise the element is left out entirely, and deserialize will
            // not set that element's bit.
            if (x(serialDesc) || value.nip != "") v(serialDesc, 6, value.nip)
            g(serialDesc, 7, value.fare)
            m(8, value.tripSeconds, serialDesc)
            // Doubles are tested with compareTo rather than ==, so -0.0 compares as -1 against 0.0
            // and is written, and NaN compares as 1 and is written too; only a positive zero is
            // skipped.
            if (x(serialDesc) || value.discount.compareTo(0.0) != 0) g(serialDesc, 9, value.discount)
            if (x(serialDesc) || value.surcharge.compareTo(0.0) != 0) g(serialDesc, 10, value.surcharge)
            // Worked case: with tipPercent 0 and x(serialDesc) false, element 11 is not written,
            // so on reading back bit 2048 of objFlags stays clear and tipPercent is 0 again.
            if (x(serialDesc) || value.tipPercent != 0) m(11, value.tipPercent, serialDesc)
            // Optional Booleans are skipped when false, so a false value is only sent when
            // x(serialDesc) is true.
            if (x(serialDesc) || value.paid) c(serialDesc, 12, value.paid)
            if (x(serialDesc) || value.passengerCount != 0) m(13, value.passengerCount, serialDesc)
            if (x(serialDesc) || value.distance.compareTo(0.0) != 0) g(serialDesc, 14, value.distance)
            // The list is compared with a6.w_2.n using equals. When written, it goes through
            // TripData.childSerializers[15], the same entry that deserialize and childSerializers
            // use for index 15.
            if (x(serialDesc) || value.items != a6.w_2.n) r(
                serialDesc,
                15,
                TripData.childSerializers[15],
                value.items
            )
            if (x(serialDesc) || value.clientName != "") v(serialDesc, 16, value.clientName)
            // Required elements 17, 21, 22, 24 and 25 have no guard, matching their false flags in
            // init.
            v(serialDesc, 17, value.driverName)
            if (x(serialDesc) || value.extras != a6.w_2.n) r(
                serialDesc,
                18,
                TripData.childSerializers[18],
                value.extras
            )
            if (x(serialDesc) || value.clientPhone != "") v(serialDesc, 19, value.clientPhone)
            if (x(serialDesc) || value.clientEmail != "") v(serialDesc, 20, value.clientEmail)
            v(serialDesc, 21, value.tripRef)
            v(serialDesc, 22, value.tripNote)
            if (x(serialDesc) || value.polyline != "") v(serialDesc, 23, value.polyline)
            v(serialDesc, 24, value.sideNumber)
            v(serialDesc, 25, value.registrationNumber)
            if (x(serialDesc) || value.cashPaid) c(serialDesc, 26, value.cashPaid)
            if (x(serialDesc) || value.cardPaid) c(serialDesc, 27, value.cardPaid)
            if (x(serialDesc) || value.invoiceRequested) c(serialDesc, 28, value.invoiceRequested)
            if (x(serialDesc) || value.receiptRequested) c(serialDesc, 29, value.receiptRequested)
            if (x(serialDesc) || value.vehicleId != "") v(serialDesc, 30, value.vehicleId)
            w(serialDesc)
        }
    }

    /**
     * Loops over the indices that composeDecoder.h reports until it reports -1; any index outside
     * 0 to 30 throws b8.f_2(index). Each branch stores the value in the local for that index and
     * ORs bit 1 shl index into the mask. For example, index 7 sets 128, and index 30 sets
     * 1073741824, the highest bit used, which still fits in a positive Int. A repeated index
     * overwrites the earlier value.
     */
    override fun deserialize(decoder: e8.b_2): TripData {
        val serialDesc = descriptor
        val composeDecoder = decoder.z(serialDesc)
        // The presence mask: bit n is set once element n has been read, and the mask is handed to
        // TripData unchanged as objFlags.
        var builtObj0 = 0
        var builtField0: String? = null
        var builtField1: String? = null
        var builtField2: String? = null
        var builtField3: String? = null
        var builtField4: String? = null
        var builtField5: String? = null
        var builtField6: String? = null
        var builtField7 = 0.0
        var builtField8 = 0
        var builtField9 = 0.0
        var builtField10 = 0.0
        var builtField11 = 0
        var builtField12 = false
        var builtField13 = 0
        var builtField14 = 0.0
        var builtField15: List<TripItem>? = null
        var builtField16: String? = null
        var builtField17: String? = null
        var builtField18: List<TripExtra>? = null
        var builtField19: String? = null
        var builtField20: String? = null
        var builtField21: String? = null
        var builtField22: String? = null
        var builtField23: String? = null
        var builtField24: String? = null
        var builtField25: String? = null
        var builtField26 = false
        var builtField27 = false
        var builtField28 = false
        var builtField29 = false
        var builtField30: String? = null
        var shouldDoLoop = true
        while (shouldDoLoop) {
            val index = composeDecoder.h(serialDesc)
            when (index) {
                -1 -> {
                    shouldDoLoop = false
                }

                0 -> {
                    builtField0 = composeDecoder.t(serialDesc, 0)
                    builtObj0 = builtObj0.or(1)
                }

                1 -> {
                    builtField1 = composeDecoder.t(serialDesc, 1)
                    builtObj0 = builtObj0.or(2)
                }

                2 -> {
                    builtField2 = composeDecoder.t(serialDesc, 2)
                    builtObj0 = builtObj0.or(4)
                }

                3 -> {
                    builtField3 = composeDecoder.t(serialDesc, 3)
                    builtObj0 = builtObj0.or(8)
                }

                4 -> {
                    builtField4 = composeDecoder.t(serialDesc, 4)
                    builtObj0 = builtObj0.or(16)
                }

                5 -> {
                    builtField5 = composeDecoder.t(serialDesc, 5)
                    builtObj0 = builtObj0.or(32)
                }

                6 -> {
                    builtField6 = composeDecoder.t(serialDesc, 6)
                    builtObj0 = builtObj0.or(64)
                }

                7 -> {
                    builtField7 = composeDecoder.w(serialDesc, 7)
                    builtObj0 = builtObj0.or(128)
                }

                8 -> {
                    builtField8 = composeDecoder.A(serialDesc, 8)
                    builtObj0 = builtObj0.or(256)
                }

                9 -> {
                    builtField9 = composeDecoder.w(serialDesc, 9)
                    builtObj0 = builtObj0.or(512)
                }

                10 -> {
                    builtField10 = composeDecoder.w(serialDesc, 10)
                    builtObj0 = builtObj0.or(1024)
                }

                11 -> {
                    builtField11 = composeDecoder.A(serialDesc, 11)
                    builtObj0 = builtObj0.or(2048)
                }

                12 -> {
                    builtField12 = composeDecoder.g(serialDesc, 12)
                    builtObj0 = builtObj0.or(4096)
                }

                13 -> {
                    builtField13 = composeDecoder.A(serialDesc, 13)
                    builtObj0 = builtObj0.or(8192)
                }

                14 -> {
                    builtField14 = composeDecoder.w(serialDesc, 14)
                    builtObj0 = builtObj0.or(16384)
                }

                15 -> {
                    // The current builtField15 is passed back in, so a second occurrence of index
                    // 15 receives the list decoded the first time. The result is cast unchecked to
                    // List<TripItem>?.
                    builtField15 = composeDecoder.q(
                        serialDesc,
                        15,
                        TripData.childSerializers[15],
                        builtField15
                    ) as List<TripItem>?
                    builtObj0 = builtObj0.or(32768)
                }

                16 -> {
                    builtField16 = composeDecoder.t(serialDesc, 16)
                    builtObj0 = builtObj0.or(65536)
                }

                17 -> {
                    builtField17 = composeDecoder.t(serialDesc, 17)
                    builtObj0 = builtObj0.or(131072)
                }

                18 -> {
                    // Same pattern as index 15: the previous builtField18 is passed in, and
                    // TripData.childSerializers[18] is the serializer for this element.
                    builtField18 = composeDecoder.q(
                        serialDesc,
                        18,
                        TripData.childSerializers[18],
                        builtField18
                    ) as List<TripExtra>?
                    builtObj0 = builtObj0.or(262144)
                }

                19 -> {
                    builtField19 = composeDecoder.t(serialDesc, 19)
                    builtObj0 = builtObj0.or(524288)
                }

                20 -> {
                    builtField20 = composeDecoder.t(serialDesc, 20)
                    builtObj0 = builtObj0.or(1048576)
                }

                21 -> {
                    builtField21 = composeDecoder.t(serialDesc, 21)
                    builtObj0 = builtObj0.or(2097152)
                }

                22 -> {
                    builtField22 = composeDecoder.t(serialDesc, 22)
                    builtObj0 = builtObj0.or(4194304)
                }

                23 -> {
                    builtField23 = composeDecoder.t(serialDesc, 23)
                    builtObj0 = builtObj0.or(8388608)
                }

                24 -> {
                    builtField24 = composeDecoder.t(serialDesc, 24)
                    builtObj0 = builtObj0.or(16777216)
                }

                25 -> {
                    builtField25 = composeDecoder.t(serialDesc, 25)
                    builtObj0 = builtObj0.or(33554432)
                }

                26 -> {
                    builtField26 = composeDecoder.g(serialDesc, 26)
                    builtObj0 = builtObj0.or(67108864)
                }

                27 -> {
                    builtField27 = composeDecoder.g(serialDesc, 27)
                    builtObj0 = builtObj0.or(134217728)
                }

                28 -> {
                    builtField28 = composeDecoder.g(serialDesc, 28)
                    builtObj0 = builtObj0.or(268435456)
                }

                29 -> {
                    builtField29 = composeDecoder.g(serialDesc, 29)
                    builtObj0 = builtObj0.or(536870912)
                }

                30 -> {
                    builtField30 = composeDecoder.t(serialDesc, 30)
                    builtObj0 = builtObj0.or(1073741824)
                }

                else -> throw b8.f_2(index)
            }
        }
        // Runs once, only after the loop has ended on -1 and before TripData is built; an
        // exception thrown inside a branch skips it.
        composeDecoder.o(serialDesc)
        // Locals are matched to parameters by index, not by descriptor name. For example,
        // builtField0 becomes taxAuthUrl, builtField3 becomes crc and builtField30 becomes
        // vehicleId. Elements that never arrived are passed as null, 0, 0.0 or false next to
        // objFlags.
        return TripData(
            fare = builtField7,
            discount = builtField9,
            surcharge = builtField10,
            distance = builtField14,
            objFlags = builtObj0,
            tripSeconds = builtField8,
            tipPercent = builtField11,
            passengerCount = builtField13,
            taxAuthUrl = builtField0,
            kdrCrc = builtField1,
            nsCrc = builtField2,
            crc = builtField3,
            clientTransactionId = builtField4,
            taximeterUid = builtField5,
            nip = builtField6,
            clientName = builtField16,
            driverName = builtField17,
            clientPhone = builtField19,
            clientEmail = builtField20,
            tripRef = builtField21,
            tripNote = builtField22,
            polyline = builtField23,
            sideNumber = builtField24,
            registrationNumber = builtField25,
            vehicleId = builtField30,
            items = builtField15,
            extras = builtField18,
            paid = builtField12,
            cashPaid = builtField26,
            cardPaid = builtField27,
            invoiceRequested = builtField28,
            receiptRequested = builtField29,
        )
    }

    /**
     * Entries are in index order and match the type each index is read as in deserialize.
     * f8.d0_2.a sits at every String index, f8.r_2.a at the Double indices 7, 9, 10 and 14,
     * f8.F_2.a at the Int indices 8, 11 and 13, and f8.g_2.a at the Boolean indices 12 and 26 to
     * 29. Slots 15 and 18 reuse the TripData.childSerializers entries that serialize and
     * deserialize use for those indices.
     */
    override fun childSerializers(): Array<b8.a_2> {
        return arrayOf<b8.a_2>(
            f8.d0_2.a,
            f8.d0_2.a,
            f8.d0_2.a,
            f8.d0_2.a,
            f8.d0_2.a,
            f8.d0_2.a,
            f8.d0_2.a,
            f8.r_2.a,
            f8.F_2.a,
            f8.r_2.a,
            f8.r_2.a,
            f8.F_2.a,
            f8.g_2.a,
            f8.F_2.a,
            f8.r_2.a,
            TripData.childSerializers[15],
            f8.d0_2.a,
            f8.d0_2.a,
            TripData.childSerializers[18],
            f8.d0_2.a,
            f8.d0_2.a,
            f8.d0_2.a,
            f8.d0_2.a,
            f8.d0_2.a,
            f8.d0_2.a,
            f8.d0_2.a,
            f8.g_2.a,
            f8.g_2.a,
            f8.g_2.a,
            f8.g_2.a,
            f8.d0_2.a
        )
    }
}
