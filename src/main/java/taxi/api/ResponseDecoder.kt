/*
 * Each property is a parser from a reply's JSON text to the object its serializer builds, all
 * using the shared Md5Util.json configuration. The reply id noted beside a property, not the
 * property's name, tells which reply it reads.
 */
package taxi.api

import kotlinx.serialization.KSerializer

/** Parsers of the server's replies for BaseApiClient, one per kind of answer (its reply id noted). */
object ResponseDecoder {
    val STATUS = reply(LoginResultSerializer) // taksometr_logowanie_wynik
    val ROUTE = reply(XFirmaTaksometrKodPlatnosciBlikWynikSerializer) // taksometr_kod_platnosci_blik_wynik
    val PAYMENT = reply(StatusPlatnosciBlikWynikSerializer) // taksometr_status_platnosci_blik_wynik
    val BlikPaymentResult = reply(BlikPaymentResultSerializer) // taksometr_nowa_platnosc_blik_wynik
    val VEHICLE = reply(PaymentStatusResultSerializer) // taksometr_status_platnosci_za_usluge_wynik
    val DRIVER = reply(VehicleListResultSerializer) // taksometr_lista_wozow_wynik
    val CLIENT = reply(SendDocumentResultSerializer) // taksometr_wyslij_dokument_wynik
    val CANCEL = reply(SmsResultSerializer) // taksometr_wyslij_sms_wynik
    val TIP = reply(TaxometerInfoResultSerializer) // taksometr_wycena_info_wynik
    val RateQuote = reply(TaxiFareResultSerializer) // wycena_kursu_wynik
    val SYNC = reply(FareResultSerializer) // drogomierz_cennik_wynik
    val TRIP = reply(NewRateResultSerializer) // taksometr_nowy_kurs_wynik
    val RECEIPT = reply(TaxiReceiptResultSerializer) // taksometr_nowy_paragon_wynik
    val INVOICE = reply(InvoiceResultSerializer) // taksometr_nowa_faktura_wynik

    /**
     * decodeFromString throws a SerializationException on malformed JSON instead of returning
     * null. The nullable return type only fits the parser slot of sendForReply.
     */
    private fun reply(serializer: KSerializer<out BaseAccountRequest>): (String) -> BaseAccountRequest? =
        { Md5Util.json.decodeFromString(serializer, it) }
}
