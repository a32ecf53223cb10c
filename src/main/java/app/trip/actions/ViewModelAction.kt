/*
 * Maps an integer kind to one view model action and runs it when invoked as a no-argument lambda.
 * Most kinds either switch the view model to a state object or delegate to TaxiActions or
 * TripNavigation. A few kinds first reset the shared address, fare and stop holders imported from
 * the cars package. Kind 25 assembles a manually entered trip from the main screen's UI state,
 * hands it to the view model and then moves on to receipt creation. Kinds 14 and 15 return a
 * receipt result, and every other kind returns Done.
 */
package app.trip.actions

import app.update.Analytics
import app.cars.CarScreen
import app.cars.MainScreen
import app.cars.addressFields
import app.cars.fareMultiplier
import app.cars.fareResults
import app.cars.selectedMode
import app.cars.selectedTab
import app.cars.stops
import ralteria.commonModels.DateTime
import datetime.LocalDateTimeValue
import datetime.SystemClock2
import datetime.TimeValue
import durations.DurationUtils
import durations.TimeUnit2
import app.ui.util.ListEditor
import ralteria.commonModels.Address
import ralteria.commonModels.Car
import ralteria.commonModels.PaymentMethod
import ralteria.commonModels.TripPrice
import ralteria.commonModels.XTrip
import functions.ComposeLambda0
import lists.EmptyLists
import lists.ListUtils2
import app.models.ClearedState
import app.models.FareCalculationState
import app.models.HomePageState
import app.models.PriceAcceptedState
import app.models.ReceiptPageState
import navigation.TripNavigation
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.ui3.ProgressState
import receipts.ReceiptCategory
import results.Done
import app.taxi.util.TaxiActions
import androidx.compose.ui.text.input.TextFieldValue as NamedValue
import time.TimeConversions
import tracking.EventTracker
import java.util.UUID

// Runs the view model action selected by [kind].
class ViewModelAction(val viewModel: AppViewModel, val kind: Int) : ComposeLambda0 {
    override fun invoke(): Any? {
        // Any kind outside 0..28, negatives included, falls to the else branch and opens the main
        // page, the same as kinds 27 and 28.
        when (kind) {
            0 -> TripNavigation.openTrip(viewModel)
            1 -> TripNavigation.openTrip(viewModel)
            2 -> {
                Analytics.logEvent(Analytics.get(), "go_xD_after_price_accepted")
                TaxiActions.goDrogomierz(viewModel, false)
            }
            3 -> TaxiActions.goBackToTrip(viewModel)
            4 -> TaxiActions.goBackToTrip(viewModel)
            5 -> viewModel.setState(PriceAcceptedState)
            6 -> viewModel.setState(ReceiptPageState)
            7 -> TaxiActions.acceptEditedAddresses(viewModel, false)
            8 -> TaxiActions.acceptEditedAddresses(viewModel, true)
            9 -> TaxiActions.acceptEditedAddresses(viewModel, false)
            10 -> {
                viewModel.setState(FareCalculationState)
                // Clears the shared address and fare lists and empties the stops after switching
                // to the fare calculation state; kind 11 runs these same steps.
                addressFields.clear()
                fareResults.clear()
                stops.value = EmptyLists.emptyList
            }
            11 -> {
                val addressFields2 = addressFields
                viewModel.setState(FareCalculationState)
                addressFields.clear()
                fareResults.clear()
                stops.value = EmptyLists.emptyList
            }
            12 -> CarScreen.selectCar(viewModel, Car())
            13 -> {
                val carState = CarScreen.state
                CarScreen.selectCar(viewModel, Car())
            }
            // Returns the receipt result instead of Done; the cast throws ClassCastException if
            // items holds anything other than a List, and kind 15 does the same with a different
            // literal name.
            14 -> return ReceiptCategory.receiptFor("Radiss", viewModel.items.value as List<*>)
            15 -> return ReceiptCategory.receiptFor("Novitus", viewModel.items.value as List<*>)
            16 -> viewModel.setState(FareCalculationState)
            17 -> viewModel.setState(FareCalculationState)
            18 -> viewModel.setState(HomePageState)
            19 -> viewModel.setState(PriceAcceptedState)
            20 -> viewModel.setState(ReceiptPageState)
            21 -> TaxiActions.goCalculateFarePage(viewModel, false)
            22 -> TaxiActions.goCreateNewReceiptPage(viewModel, false)
            23 -> {
                Analytics.logMessage(Analytics.get(), "goCalculateFarePricePage")
                val addressFields3 = addressFields
                addressFields.clear()
                // After the clear, exactly two blank Address entries remain, so the fare page
                // starts with two empty address fields.
                ListEditor.add(addressFields, Address())
                ListEditor.add(addressFields, Address())

                fareResults.clear()
                stops.value = EmptyLists.emptyList
                // Tab, multiplier and mode are all reset to zero before the state change, so
                // ClearedState is set only once every holder has been reset.
                selectedTab.intValue = 0
                fareMultiplier.doubleValue = 0.0
                selectedMode.intValue = 0
                viewModel.setState(ClearedState)
            }
            24 -> viewModel.setState(ReceiptPageState)
            25 -> {
                val carScreenUiState = MainScreen.uiState
                // Start and end moments are each built from a separate date value and time value;
                // the casts throw if the UI state holds other types.
                val dateTime =
                    DateTime(carScreenUiState.startDate.value as LocalDateTimeValue, carScreenUiState.startTime.value as TimeValue)
                val dateTime2 =
                    DateTime(carScreenUiState.endDate.value as LocalDateTimeValue, carScreenUiState.endTime.value as TimeValue)
                val tripId = UUID.randomUUID().toString()
                val isBusy = carScreenUiState.isBusy.value as Boolean
                val ownerText = (carScreenUiState.ownerState.value as NamedValue).content.text
                val carNumberText = (carScreenUiState.carNumberState.value as NamedValue).content.text
                val carModelText = (carScreenUiState.carModelState.value as NamedValue).content.text
                val paymentType = carScreenUiState.paymentType.value as PaymentMethod
                // The amount is the progress value of errorsState, read as a double.
                val amount = (carScreenUiState.errorsState.value as ProgressState).progress.asDouble()
                // The progress is scaled by 1000 and truncated to an Int, so 12.3456 becomes 12345
                // meters.
                val distanceMeters = ((carScreenUiState.itemsState.value as ProgressState).progress.asDouble() * 1000).toInt()
                // Both moments are converted to instants with the current system clock, and the
                // span from start to end is expressed in whole minutes by DurationUtils.
                val durationMinutes = DurationUtils.toInt(
                    TimeConversions.toZonedInstant(dateTime2, SystemClock2.current())
                        .minus(TimeConversions.toZonedInstant(dateTime, SystemClock2.current())),
                    TimeUnit2.MINUTES
                )
                val tripPrice = TripPrice(
                    manual = true,
                    amount = amount,
                    distanceMeters = distanceMeters,
                    durationMinutes = durationMinutes
                )
                // The start address is mapped with the label "A" and the end address with "B", and
                // they are kept in that order.
                val addresses = ListUtils2.arrayToList(arrayOf<Address>(
                    TaxiActions.mapAddress(viewModel, carScreenUiState.inputState.value as Address, "A"),
                    TaxiActions.mapAddress(viewModel, carScreenUiState.outputState.value as Address, "B")
                ))
                // The trip gets a fresh random UUID string as its id. The first of the trailing
                // flags is the negation of the settings' enabled value, and the other two are
                // fixed to false.
                val trip = XTrip(
                    tripId,
                    dateTime,
                    dateTime2,
                    addresses,
                    tripPrice,
                    carNumberText,
                    ownerText,
                    carModelText,
                    isBusy,
                    paymentType,
                    !viewModel.config.current().settings.enabled,
                    false, false
                )
                // The trip must be set before logging, because the log message reads
                // viewModel.trip back.
                viewModel.setTrip(trip)
                Analytics.logMessage(Analytics.get(), "createNewReceiptManually trip:" + viewModel.trip)
                EventTracker.instance().log("create_new_receipt_manually", null)
                TaxiActions.goCreateReceiptTry(viewModel, false)
            }
            26 -> {
                // A manually created trip goes back to the new receipt page with true. Otherwise,
                // a trip without an invoice retries receipt creation, and a trip that already has
                // one is stopped.
                if (viewModel.trip.createManual) {
                    TaxiActions.goCreateNewReceiptPage(viewModel, true)
                } else if (viewModel.trip.invoice == null) {
                    TaxiActions.goCreateReceiptTry(viewModel, false)
                } else {
                    TaxiActions.stopTrip(viewModel)
                }
            }
            27 -> TaxiActions.goMainPage(viewModel)
            28 -> TaxiActions.goMainPage(viewModel)
            else -> TaxiActions.goMainPage(viewModel)
        }
        // Every kind reaches this return except 14 and 15, which return early.
        return Done
    }
}
