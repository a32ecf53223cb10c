/*
 * Runs one of fourteen view-model actions, chosen by caseIndex, with the value passed to invoke.
 * Cases 0, 4 and 11 and the fallback branch navigate through goPageAfterSelected. Cases 1 to 3
 * change CarScreen.state and then either select a car or reload taxes. The remaining cases copy
 * the local parameters with a single field changed and hand the copy back through
 * updateLocalParameters, so the other fields keep their values. value is cast per case, and a
 * mismatched type throws ClassCastException.
 */
package app.trip.actions

import app.cars.CarScreen
import app.update.Analytics as AppLogger
import app.models.FaresDisplayMode
import app.models.Page
import app.models.SystemMessage
import app.taxi.util.TaxiActions
import pl.seldetix.ralteria.viewmodels.AppViewModel
import R0.y_2
import ralteria.commonModels.Car
import R0.*
import L0.*

// Shared view model callback; caseIndex selects which action runs.
class AppViewModelAction(
    @JvmField val viewModel: AppViewModel,
    @JvmField val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val screen = value as Page
                TaxiActions.goPageAfterSelected(viewModel, screen)
            }
            1 -> {
                val state = CarScreen.state
                // The value must be an Int index into state.cities.
                val index = value as Int
                // The chosen city is copied into the state before taxes reload, so loadTaxes sees
                // the selection; an index outside the cities throws.
                state.city = state.cities[index]
                CarScreen.state.loadTaxes(viewModel, true)
            }
            2 -> {
                val car = value as Car
                CarScreen.selectCar(viewModel, car)
            }
            3 -> {
                val fieldValue = value as y_2
                // carState is stored before loadTaxes runs, this time with false where case 1
                // passes true.
                CarScreen.state.carState = fieldValue
                CarScreen.state.loadTaxes(viewModel, false)
            }
            4 -> {
                val screen = value as Page
                TaxiActions.goPageAfterSelected(viewModel, screen)
            }
            5 -> {
                val isChecked = value as Boolean
                // Cases 5 to 8 and 10 read the current parameters, copy them with the toggled flag
                // and store the result.
                viewModel.updateLocalParameters(
                    viewModel.localParameters().copy(
                        darkTheme = isChecked
                    )
                )
            }
            6 -> {
                val isChecked = value as Boolean
                viewModel.updateLocalParameters(
                    viewModel.localParameters().copy(
                        mapDarkTheme = isChecked
                    )
                )
            }
            7 -> {
                val isChecked = value as Boolean
                viewModel.updateLocalParameters(
                    viewModel.localParameters().copy(
                        useXPanel = isChecked
                    )
                )
            }
            8 -> {
                val isChecked = value as Boolean
                viewModel.updateLocalParameters(
                    viewModel.localParameters().copy(
                        priceOnDesktopBigView = isChecked
                    )
                )
            }
            9 -> {
                // The message is only type-checked; onGps is set to true whatever the message
                // holds.
                value as SystemMessage
                viewModel.updateLocalParameters(viewModel.localParameters().copy(onGps = true))
            }
            10 -> {
                val isChecked = value as Boolean
                viewModel.updateLocalParameters(viewModel.localParameters().copy(systemTheme = isChecked))
            }
            11 -> {
                val screen = value as Page
                TaxiActions.goPageAfterSelected(viewModel, screen)
            }
            12 -> {
                val mode = value as FaresDisplayMode
                // The dialog is closed and the change logged before the new mode is stored.
                viewModel.closeDialog("close FareDisplayModeDialog", false)
                AppLogger.log(AppLogger.getInstance(), "xD", "changed faresDisplayMode mode:$mode")
                viewModel.updateLocalParameters(viewModel.localParameters().copy(faresDisplayMode = mode))
            }
            else -> {
                // Every caseIndex other than 0 to 12 navigates to the given page, as cases 0, 4
                // and 11 do.
                val screen = value as Page
                TaxiActions.goPageAfterSelected(viewModel, screen)
            }
        }
    }
}
