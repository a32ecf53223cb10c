/*
 * Gives the decoded login reply readable account names. Each extension property is a plain getter
 * over one RideInfo field, so nothing is copied or cached and every read follows the field's
 * current value. The getters alone fix which field backs which name, so use the wire key beside
 * each one when adding or moving a field. The RideInfo factory passes Int.MAX_VALUE ahead of the
 * decoded values, a value with every bit but the sign bit set.
 */
package taxi.api

// The login reply (RideInfo) read under the names of the account data it carries; the wire key is
// noted after each.
internal val RideInfo.error get() = title // wynik
internal val RideInfo.driverName get() = description // nazwa
internal val RideInfo.idDriver get() = phone // kierowca
internal val RideInfo.idCompany get() = email // id_wydawca
internal val RideInfo.fullCompanyName get() = contact // wydawca_nazwa
internal val RideInfo.xTaxiIdCompany get() = city // xtaxi_id_firma
internal val RideInfo.xTaxiFeatures get() = zipCode // xtaxi_cechy
internal val RideInfo.carSideNumber get() = street // numer_boczny
internal val RideInfo.carRegistrationNumber get() = houseNumber // numer_rejestracyjny
internal val RideInfo.licenceNumber get() = apartment // numer_licencji
internal val RideInfo.companyName get() = floor // nazwa_firmy
internal val RideInfo.phoneNumber get() = note // telefon_do_firmy
internal val RideInfo.logoURL get() = reference // logo_firmy_url
/**
 * The Boolean flags read isUrgent through hasPet in the same order the factory takes those
 * parameters.
 */
internal val RideInfo.blikPaymentAvailable get() = isUrgent // blik_dostepny
internal val RideInfo.invoiceAvailable get() = isShared // faktura_dostepna
internal val RideInfo.finishWithoutReceipt get() = isActive // zakoncz_bez_paragonu
internal val RideInfo.finishInXTerminal get() = isPaid // zakoncz_w_xterminal
internal val RideInfo.issueReceiptWhenOrderFromOPST get() = isCancelled // wystaw_paragon_gdy_zlecenie_z_opst
internal val RideInfo.useRalteRia get() = isVerified // tryb_ralteria
internal val RideInfo.useXDrogomierz get() = isExpress // tryb_xdrogomierz
internal val RideInfo.useChooseCar get() = hasLuggage // lista_wozow_dostepna
internal val RideInfo.sendSmsViaXFirma get() = hasChildSeat // sms_przez_xfirma
internal val RideInfo.sendSMSWhenStartTrip get() = hasPet // sms_z_wycena_kursu
/**
 * paidUntil and paymentUrl come back as raw strings; no date or URL parsing happens here.
 */
internal val RideInfo.paidUntil get() = startLabel // waznosc_konta
internal val RideInfo.paymentUrl get() = endLabel // platnosc_url
/**
 * paymentStatus stays a PaymentStatus3; its toPaymentStatus converts it to the common model by
 * constant name.
 */
internal val RideInfo.paymentStatus get() = status // platnosc_status
internal val RideInfo.idCar get() = extraInfo // id_woz

/** The login reply from its decoded fields, each taken as present. */
internal fun RideInfo(
    id: String, sesja: String, title: String, priority: Int, description: String, phone: String, email: String,
    contact: String, city: String, zipCode: String, street: String, houseNumber: String, apartment: String,
    floor: String, note: String, reference: String, isUrgent: Boolean, isShared: Boolean, isActive: Boolean,
    isPaid: Boolean, isCancelled: Boolean, isVerified: Boolean, isExpress: Boolean, hasLuggage: Boolean,
    hasChildSeat: Boolean, hasPet: Boolean, startLabel: String, endLabel: String, status: PaymentStatus3,
    extraInfo: String, tags: List<String>
) = RideInfo(
    Int.MAX_VALUE, id, sesja, title, priority, description, phone, email, contact, city, zipCode, street, houseNumber,
    apartment, floor, note, reference, isUrgent, isShared, isActive, isPaid, isCancelled, isVerified, isExpress,
    hasLuggage, hasChildSeat, hasPet, startLabel, endLabel, status, extraInfo, tags
)
