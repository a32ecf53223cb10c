/*
 * Sends a finished trip to the server on the IO dispatcher, either as a NewReceipt or, when the
 * trip asks for an invoice, as TripData, and opens the invoice screen with an XInvoice built from
 * the reply. Both branches derive the same amounts, distances, surcharges, dates and points from
 * the trip, swap primary and meter values when the meter price applies, tag the request, and treat
 * a null reply and the 'zly_woz' marker alike.
 */
package app.viewmodel.coroutines

import app.taxi.util.TaxiActions
import app.ui.settings.formatDateTimeDefault
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.config.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pl.seldetix.ralteria.viewmodels.AppViewModel
import taxi.api.setTag
import taxi.api.Location2
import taxi.api.NewReceipt
import taxi.api.SendInvoiceWithRetry
import taxi.api.SendReceiptWithRetry
import taxi.api.TripData
import taxi.api.XFirmaTaksometrDoplata
import ralteria.commonModels.XInvoice
import ralteria.commonModels.XTrip

suspend fun AppViewModel.invoiceSaveCoroutine(
    autoRealizacja: Boolean,
    stateV: XTrip,
    AppViewModel: AppViewModel
) {
    // Without automatic completion the call waits one second before reading the trip.
    if (! autoRealizacja) delay(1000)

    val pM = stateV.usedXDrogomierzPrice
    val date1 = stateV.startTripDate
    val date2 = stateV.endTripDate
    val addressList = stateV.addressList
    val routePrice = stateV.price
    val surcharges = stateV.surcharges
    val methodOfPayment = stateV.methodOfPayment
    val xPrice = stateV.priceXDrogomierz

    // Receipt path; a missing driver id is only reported to Sentry, and the receipt is still sent
    // with the empty id.
    if (!stateV.invoiceRequest) {
        val client = AppViewModel.apiClient()
        val l1 = AppViewModel.loginState.get()
        if (l1.driver.idDriver.isEmpty()) {
            Sentry.captureMessage("createReceipt - no driver", SentryLevel.ERROR)
        }
        val driver = l1.driver
        val idDriver = driver.idDriver
        val kwota = stateV.getTotalPrice()
        // Missing prices default to 0.0 and missing lengths to 0, so the kwota2 > 0 check below
        // fails when there is no meter price.
        val kwota2 = xPrice?.price ?: 0.0
        val doplata = routePrice?.priceSurcharge ?: 0.0
        val routeDlugosc = routePrice?.routeLength ?: 0
        val routeDlugosc2 = xPrice?.routeLength ?: 0
        val doplaty = surcharges.map { XFirmaTaksometrDoplata(it.name, it.price) }
        val sposobZaplatyint = a_2.N(methodOfPayment)

        val routeGeo = routePrice?.routeGeo ?: ""
        // Both start and end dates must be set; the !! throws a NullPointerException otherwise.
        val startTripISO = formatDateTimeDefault(date1!!.value)
        val endTripISO = formatDateTimeDefault(date2!!.value)
        // Each address becomes a Location2 of its formatted text, then longitude, then latitude.
        val itemsTrip = addressList.map {
            Location2(
                it.formatAddress(),
                it.location.longitude,
                it.location.latitude
            )
        }
        val isFixedPrice = routePrice?.isContractPrice ?: false

        val rachunek = NewReceipt(
            kwota,
            kwota2,
            doplata,
            stateV.quotaDiscount,
            routeDlugosc,
            routeDlugosc2,
            stateV.percentageDiscount,
            stateV.uidTrip,
            idDriver,
            client.firmId,
            sposobZaplatyint,
            stateV.customerPhoneNumber,
            stateV.customerEmail,
            stateV.customerNIP,
            startTripISO,
            endTripISO,
            routeGeo,
            driver.carSideNumber,
            driver.carRegistrationNumber,
            driver.idCar,
            doplaty,
            itemsTrip,
            isFixedPrice,
            stateV.priceAcceptedByCustomer,
            XPanelWorks = stateV.xPanelWorks,
            UsedXDrogomierz = stateV.usedXDrogomierz,
        )
        // Unless usedXDrogomierzPrice is exactly false, a positive meter price becomes the billed
        // amount: with kwota 50.0 and kwota2 42.0 the receipt goes out with kwota 42.0 and kwota2
        // 50.0, the route lengths swap the same way, and cenaZXdrogomierz is set.
        if (pM != false && kwota2 > 0) {
            rachunek.kwota = kwota2
            rachunek.trasaDlugosc = routeDlugosc2
            rachunek.kwota2 = kwota
            rachunek.trasaDlugosc2 = routeDlugosc
            rachunek.cenaZXdrogomierz = true
        }
        // An existing tag is kept; otherwise the next value of the client's shared request counter
        // is used, and the same nr is handed to the retry sender.
        var nr = rachunek.tag
        if (nr.isEmpty())
            nr = client.requestCounter.incrementAndGet().toString()
        rachunek.setTag(nr)

        val of =
            withContext(Dispatchers.IO) {
                SendReceiptWithRetry(client, rachunek, nr)
            }
        // A null reply still opens the invoice screen, but with no settlement data.
        if (of == null) {
            TaxiActions.goInvoice(AppViewModel, null)
            return
        }
        // When the driver uses car selection, the 'zly_woz' marker in firstName only clears the
        // loading state and skips the invoice screen.
        if (of.firstName == "zly_woz" && AppViewModel.loginState.get().driver.useChooseCar) {
            AppViewModel.setLoading(false)
            return
        }
        // The first flag is true when the reply has a firstName; the fourth argument is false here
        // and true on the invoice path.
        val rozliczenie = XInvoice(
            of.firstName.isNotEmpty(),
            of.carModel,
            of.carColor,
            false,
            of.lastName,
            of.licenseNumber
        )
        // A non-empty rating is forwarded to the client notification before navigating.
        if (of.rating.isNotEmpty()) {
            TaxiActions.notifyClient(AppViewModel, stateV, of.rating)
        }
        TaxiActions.goInvoice(AppViewModel, rozliczenie)

    } else {

        // Invoice path, following the receipt path with TripData and the invoice retry sender.
        val client = AppViewModel.apiClient()
        val l1 = AppViewModel.loginState.get()
        if (l1.driver.idDriver.isEmpty()) {
            Sentry.captureMessage("createInvoice - no driver", SentryLevel.ERROR)
        }
        val driver = l1.driver
        val idDriver = driver.idDriver
        val kwota = stateV.getTotalPrice()
        val kwota2 = xPrice?.price ?: 0.0
        val doplata = routePrice?.priceSurcharge ?: 0.0
        val routeDlugosc = routePrice?.routeLength ?: 0
        val routeDlugosc2 = xPrice?.routeLength ?: 0
        val doplaty = surcharges.map { XFirmaTaksometrDoplata(it.name, it.price) }
        val sposobZaplatyint = a_2.N(methodOfPayment)

        // Unlike the receipt path, this one needs a route price and throws if it is null.
        val price = routePrice!!
        val startTripISO = formatDateTimeDefault(date1!!.value)
        val endTripISO = formatDateTimeDefault(date2!!.value)
        val itemsTrip = addressList.map {
            Location2(
                it.formatAddress(),
                it.location.longitude,
                it.location.latitude
            )
        }
        val rachunek = TripData(
            kwota,
            doplata,
            kwota2,
            stateV.quotaDiscount,
            routeDlugosc,
            routeDlugosc2,
            stateV.percentageDiscount,
            stateV.uidTrip,
            client.firmId,
            stateV.customerNIP,
            sposobZaplatyint,
            idDriver,
            stateV.customerPhoneNumber,
            stateV.customerEmail,
            startTripISO,
            endTripISO,
            price.routeGeo,
            driver.carSideNumber,
            driver.carRegistrationNumber,
            driver.idCar,
            doplaty,
            itemsTrip,
            price.isContractPrice,
            stateV.priceAcceptedByCustomer,
            XPanelWorks = stateV.xPanelWorks,
            UsedXDrogomierz = stateV.usedXDrogomierz,

            )

        // Same condition as on the receipt path, with the swapped values written into the TripData
        // fields shown here.
        if (pM != false && kwota2 > 0) {
            rachunek.fare = kwota2
            rachunek.tripSeconds = routeDlugosc2
            rachunek.surcharge = kwota
            rachunek.tipPercent = routeDlugosc
            rachunek.paid = true
        }
        var nr = rachunek.tag
        if (nr.isEmpty())
            nr = client.requestCounter.incrementAndGet().toString()
        rachunek.setTag(nr)

        val of =
            withContext(Dispatchers.IO) {
                SendInvoiceWithRetry(client, rachunek, nr)
            }
        if (of == null) {
            TaxiActions.goInvoice(AppViewModel, null)
            return
        }
        // On this path the marker is read from line1.
        if (of.line1 == "zly_woz" && AppViewModel.loginState.get().driver.useChooseCar) {
            AppViewModel.setLoading(false)
            return
        }
        val rozliczenie = XInvoice(
            of.line1.isNotEmpty(),
            of.countryCode,
            of.line2,
            true,
            of.landmark,
            of.region
        )
        if (of.comment.isNotEmpty()) {
            TaxiActions.notifyClient(AppViewModel, stateV, of.comment)
        }
        TaxiActions.goInvoice(AppViewModel, rozliczenie)
    }
}
