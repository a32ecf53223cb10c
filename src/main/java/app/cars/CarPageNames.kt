/*
 * Adapts the view model, settings store, taxi API client and vehicle list reply to the calls the
 * car page makes, mostly as one-line forwards that keep no state of their own. A list request is
 * built from named values and sent through pollFleetList. The reply is read back through casts of
 * its generic fields, and each vehicle in it becomes one Car per licence, sharing the vehicle's
 * numerRejestracyjny and marka. The search handler stores the text before it reloads.
 */
package app.cars

import androidx.compose.ui.text.input.TextFieldValue
import app.models.LocalParameters
import app.models.Page
import app.taxi.util.TaxiActions
import app.viewmodel.coroutines.AccountViewModel
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Car
import ralteria.commonModels.XDriver
import storage.ParametersStore
import taxi.api.BaseRequest
import taxi.api.ImageSource
import taxi.api.LoginResult
import taxi.api.TaxiApiClient
import taxi.api.VehicleListRequest
import taxi.api.XFirmaTaksometrPojazd
import taxi.api.id_woz
import taxi.api.licencje
import taxi.api.marka
import taxi.api.miasto
import taxi.api.numerRejestracyjny
import taxi.api.numer_boczny
import taxi.api.numer_licencji
import taxi.api.pollFleetList

// The names the car page (CarScreen.kt, LoadTaxesAction.kt) gives the app's members.

/** The settings with the signed-in account, as the car page reads and replaces them together. */
data class AccountState(val localParameters: LocalParameters, val account: LoginResult)

val AppViewModel.repository get() = _localParameters
val ParametersStore.viewModel get() = owner
/**
 * A new pair is built on every read from the store's current settings and the account model's
 * state, so it is a snapshot, not a live view.
 */
val ParametersStore.accountState get() = AccountState(state.value, owner.accountModel.state())
/**
 * Only the settings go back to the owner, and the pair's account is not stored.
 */
fun ParametersStore.updateAccountState(account: AccountState) = owner.setLocalParameters(account.localParameters)
val AppViewModel.appState get() = currentParameters()
fun AppViewModel.updateAppState(parameters: LocalParameters) = setLocalParameters(parameters)
fun AppViewModel.navigate(page: Page) = navigateTo(page)
/**
 * The text names the page of the model passed in and is logged through the companion under the tag
 * "xCar".
 */
fun AppViewModel.reportMissingCar(model: AppViewModel) = AppViewModel.logServiceEvent("Car without id on ${model.page().page}", "xCar")

fun TaxiActions.openHome(model: AppViewModel) = goMainPage(model)
fun TaxiActions.openWithAccount(model: AppViewModel, account: AccountState) = onLoginSuccess(model, account.account)

/**
 * Passes true to loadTaxes, while the search handler below passes false.
 */
fun TaxFormState.loadCars(model: AppViewModel) = loadTaxes(model, true)
fun TaxFormState.onSearchTextChanged(model: AppViewModel, text: TextFieldValue) {
    // The text is stored first, so anything loadTaxes reads from carState already sees it.
    carState = text
    loadTaxes(model, false)
}

val Car.sideNumber get() = carSideNumber
// No element of the vehicle list reply carries a colour or a destination.
val Car.colorOfCar get() = ""
val Car.countryDestination get() = ""

val AppViewModel.apiClient get() = apiClient()
fun AccountViewModel.loginResult() = state()
val XDriver.driverNo get() = idDriver
/** Sent as dodaj_id_woz: the driver's own car is always in the list. */
val XDriver.driverToken get() = idCar
val TaxiApiClient.subsId get() = firmId
/** The vehicle list request under the names LoadTaxesAction gives its fields. */
fun VehicleListRequest(subsId: String, driverNo: String, driverToken: String, searchPhrase: String, city: String) =
    VehicleListRequest(taksometrUid = subsId, driver = driverNo, addVehicleId = driverToken, search = searchPhrase, city = city)
val BaseRequest.uuid get() = tag
fun BaseRequest.updateUuid(uuid: String) { tag = uuid }
/**
 * A null result passes through, and a result of any other type throws ClassCastException here.
 */
suspend fun TaxiApiClient.sendVehicleListRequest(request: VehicleListRequest, tag: String) = pollFleetList(request, tag) as ImageSource?

// The vehicle list reply (taksometr_lista_wozow_wynik): wynik, pojazdy, miasta, jest_wiecej.
val ImageSource.error: String get() = name
/**
 * These casts are unchecked, so element types are tested only when an element is used, and a wrong
 * list fails later rather than here.
 */
@Suppress("UNCHECKED_CAST")
val ImageSource.items get() = tags as List<XFirmaTaksometrPojazd>
@Suppress("UNCHECKED_CAST")
val ImageSource.cities get() = options as List<String>
val ImageSource.hasMore get() = enabled
/** One car per licence of the vehicle. */
val XFirmaTaksometrPojazd.cars get() = licencje.map { Car(it.id_woz, it.numer_licencji, it.numer_boczny, numerRejestracyjny, marka, it.miasto) }
