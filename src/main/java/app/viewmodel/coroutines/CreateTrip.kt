package app.viewmodel.coroutines

import app.ui.settings.PriceRounding
import app.update.requestId
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.seldetix.ralteria.viewmodels.AppViewModel
import taxi.api.Location2
import taxi.api.RideDetails
import taxi.api.SendRide
import taxi.api.XFirmaTaksometrDoplata
import taxi.api.invoke
import ralteria.commonModels.XTrip
import ralteria.commonModels.totalPrice

/**
 * Builds a ride from the trip and submits it to the taxi API.
 *
 * Reports an error to Sentry when the driver name is empty. Assembles the ride
 * details from the trip, pricing, surcharges and addresses (converted to API
 * models) and the driver/car identifiers, uses the ride's request id or the API's
 * next request counter value, tags the ride and sends it on the IO dispatcher.
 */
class CreateTrip(
    private val viewModel: AppViewModel,
    private val trip: XTrip,
) : suspend (CoroutineScope) -> Unit {
    /** The block app/trip/actions/CreateTripAction.kt launches. */
    constructor(viewModel: AppViewModel, trip: XTrip, completion: Continuation<*>?) : this(viewModel, trip)

    /** The trip is finished: registered, then a new trip and the meter's count start from the main page. */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
        app.taxi.util.TaxiActions.closeTrip(viewModel)
    }

    suspend fun run() {
        val taxiApi = viewModel.taxiApi()
        val api = taxiApi
        val credentials = viewModel.accountStore.current()

        // An empty driver name is only reported; the ride is still built and sent.
        if (credentials.driver.driverName.isEmpty()) {
            Sentry.captureMessage(
                "createNewTrip - no driver",
                SentryLevel.ERROR,
            )
        }

        val ride = RideDetails(
            trip.totalPrice, trip.priceXDrogomierz?.price ?: 0.0,
            trip.price?.priceSurcharge ?: 0.0,
            trip.quotaDiscount, trip.price?.routeLength ?: 0,
            trip.priceXDrogomierz?.routeLength ?: 0,
            trip.percentageDiscount, trip.uidTrip, api.firmId,
            trip.customerNIP, io.sentry.config.a_2.N(trip.methodOfPayment),
            credentials.driver.idDriver, trip.customerPhoneNumber, trip.customerEmail,
            startDate = PriceRounding.formatDateTime(trip.startTripDate!!.n),
            endDate = PriceRounding.formatDateTime(trip.endTripDate!!.n),
            routeGEO = trip.price?.routeGeo ?: "",
            carSideNumber = credentials.driver.carSideNumber,
            carRegistrationNumber = credentials.driver.carRegistrationNumber,
            idDriver = credentials.driver.idCar,
            additionalPayments = trip.surcharges.map {
                XFirmaTaksometrDoplata(
                    nameAdditionalService = it.name, priceAdditionalService = it.price,
                )
            }.toMutableList(),
            addressList = trip.addressList.map {
                // Addresses are passed as longitude then latitude, in the order Location2 takes
                // them.
                Location2(it.formatAddress(), it.location.longitude, it.location.latitude)
            }.toMutableList(),
            xPriceForStops = trip.price?.isContractPrice ?: false,
            priceAcceptedByCustomer = trip.priceAcceptedByCustomer,
            dynamicPriceList = trip.xPanelWorks,
            xDrogomierzWorks = trip.usedXDrogomierz,
        )
        val uuid = ride.requestId
        // An empty request id takes the next counter value, so each such ride gets a new number.
        val requestId = uuid.ifEmpty { api.requestCounter.incrementAndGet().toString() }
        // The same id serves as the ride tag and the send tag.
        ride.tag = requestId

        // Send the ride on the IO dispatcher.
        withContext(Dispatchers.IO) {
            SendRide(
                taxiApi = api,
                ride = ride,
                tag = requestId
            ).run()
        }
    }
}
