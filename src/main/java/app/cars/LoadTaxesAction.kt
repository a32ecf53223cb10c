package app.cars

import taxi.api.VehicleListRequest
import ralteria.commonModels.Car
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import pl.seldetix.ralteria.viewmodels.AppViewModel

class LoadTaxesAction(
    private val skipDelay: Boolean,
    private val viewModel: AppViewModel,
    private val searchPhrase: String,
    private val city: String,
    private val state: TaxFormState,
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        if (!skipDelay) {
            delay(300.milliseconds)
        }
        val apiClient = viewModel.apiClient
        val loginResult = viewModel.session.loginResult()
        // An empty phrase is sent as "*" so the request always carries a search phrase.
        val searchPhrase = searchPhrase.ifEmpty { "*" }
        val request = VehicleListRequest(
            subsId = apiClient.subsId,
            driverNo = loginResult.driver.driverNo,
            driverToken = loginResult.driver.driverToken,
            searchPhrase = searchPhrase,
            city = city,
        )
        // Falls back to the client's request counter when the request carries no uuid, so each
        // call still gets a distinct id, e.g. counter 41 gives "42".
        var uuid = request.uuid
        if (uuid.isEmpty()) {
            uuid = apiClient.requestCounter.incrementAndGet().toString()
        }
        request.updateUuid(uuid)
        val response = withContext(Dispatchers.IO) {
            apiClient.sendVehicleListRequest(request, uuid)
        }
        // A null response or any error text leaves the previous groups, cities and hasMore
        // untouched.
        if (response == null || response.error.isNotEmpty()) {
            return
        }
        val carList = response.items.asSequence()
            .filter { it.cars.isNotEmpty() }
            .flatMap { it.cars }
            .toMutableList()
        // Ordered by city first so the groups come out in the same order
        carList.sortWith(compareBy<Car>({ it.cityNames }, { it.sideNumber }))
        // groupBy keeps first-seen order, so after the sort the groups follow city order and cars
        // inside each group follow side number.
        val groupedByCity = carList.groupBy { it.cityNames }
        val groupedList = groupedByCity.map { (city, cars) ->
            CarInCity(city, cars)
        }.toList()

        state.hasMore = response.hasMore
        state.groups = groupedList

        val initialValue = state.initialValue
        // The initial value is always the first entry, ahead of the sorted cities from the
        // response.
        state.cities = listOf(initialValue) + response.cities.sorted()

        // With only the initial value and at most one city, or a city no longer among the
        // cities, the filter falls back to the initial value.
        if (state.cities.size <= 2 || (state.city.isNotEmpty() && !state.cities.contains(state.city))) {
            state.city = initialValue
        }
    }
}
