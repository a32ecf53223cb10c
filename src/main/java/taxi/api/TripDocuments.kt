/*
 * Sends trip documents to the server and waits for the matching reply. Each of the three wrappers
 * passes sendForReply its request, the expected reply id and a ResponseDecoder parser, then casts
 * the result to that document's reply type. sendForReply adds an id check and one retagged resend
 * on top of sendWithRetry. NewReceipt copies the two lists into new ArrayLists and passes every
 * other argument through in the same order.
 */
package taxi.api

import app.update.Analytics

/**
 * Sends a request and waits for the reply with [expectedId]: at most two sends, the second
 * retagged "tag-1"; a reply with another id is logged and the request sent again, and a blocked
 * client stops at once.
 */
internal suspend fun BaseApiClient.sendForReply(
    request: BaseRequest,
    tag: String,
    expectedId: String,
    parser: (String) -> BaseAccountRequest?
): BaseAccountRequest? {
    // On the second attempt request.tag is changed in place and never restored, so after a retry
    // the caller's request carries "tag-1".
    for (attempt in 0 until 2) {
        if (attempt > 0) request.tag = "$tag-$attempt"
        val reply = sendWithRetry(request, parser)
        if (reply != null) {
            // A reply with the wrong id counts as a failed attempt, just like a null one; both go
            // on to the blocked check.
            if (reply.id == expectedId) return reply
            Analytics.log(Analytics.getInstance(), "xApi ERR", "wrong ack.id $expectedId<>${reply.id}")
        }
        // blocked is read after each attempt, so a client blocked during the first send skips the
        // second.
        if (blocked) return null
    }
    return null
}

/** Registers a finished trip ("taksometr_nowy_kurs"). */
class SendRide(private val taxiApi: TaxiApiClient, private val ride: RideDetails, private val tag: String) {
    suspend fun run() = taxiApi.sendForReply(ride, tag, "taksometr_nowy_kurs_wynik", ResponseDecoder.TRIP) as ContactInfo?
}

/** Issues a receipt for the trip ("taksometr_nowy_paragon"). */
suspend fun SendReceiptWithRetry(client: TaxiApiClient, receipt: NewReceipt, tag: String) =
    client.sendForReply(receipt, tag, "taksometr_nowy_paragon_wynik", ResponseDecoder.RECEIPT) as DriverProfile?

/** Issues an invoice for the trip ("taksometr_nowa_faktura"). */
suspend fun SendInvoiceWithRetry(client: TaxiApiClient, invoice: TripData, tag: String) =
    client.sendForReply(invoice, tag, "taksometr_nowa_faktura_wynik", ResponseDecoder.INVOICE) as AddressInfo?

/** A new receipt as the receipt coroutine gathers it: the lists as mapped, the X-Panel and XDrogomierz flags by name. */
fun NewReceipt(
    kwota: Double, kwota2: Double, kwotaDoplat: Double, rabatKwotowy: Double, trasaDlugosc: Int, trasaDlugosc2: Int,
    rabatProcentowy: Int, idKlientTran: String, kierowca: String, taksometrUid: String, formaPlatnosci: String,
    klientTelefon: String, klientEmail: String, klientNip: String, startKursu: String, koniecKursu: String,
    trasaPolyline: String, numerBoczny: String, numerRejestracyjny: String, idWoz: String, doplaty: List<TaxiDopłataEdit>,
    adresy: List<TaxiAddressEdit>, cenaUmowna: Boolean, cenaZaakceptowanaPrzezKlienta: Boolean, XPanelWorks: Boolean,
    UsedXDrogomierz: Boolean,
) = NewReceipt(
    kwota, kwota2, kwotaDoplat, rabatKwotowy, trasaDlugosc, trasaDlugosc2, rabatProcentowy, idKlientTran, kierowca,
    taksometrUid, formaPlatnosci, klientTelefon, klientEmail, klientNip, startKursu, koniecKursu, trasaPolyline,
    numerBoczny, numerRejestracyjny, idWoz, ArrayList(doplaty), ArrayList(adresy), cenaUmowna,
    cenaZaakceptowanaPrzezKlienta, XPanelWorks, UsedXDrogomierz
)
