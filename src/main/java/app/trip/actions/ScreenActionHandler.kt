/*
 * Runs one of twenty-two zero-argument actions picked by kind, each working on viewModel and, in
 * nearly every kind, on the shared state: calling openPicker or openMainScreen, saving a phone
 * number, showing a confirm dialog, or putting true or a dialog model into state.value. Several
 * kinds share a body: 0, 2, 11, 12 and 13 call openPicker with 0 and 28, kinds 6 to 8 call
 * openMainScreen with true, and 14 and 15 show the same confirm dialog.
 */
package app.trip.actions

import androidx.compose.runtime.MutableState
import app.actions.savePhoneNumber
import app.actions.selectAddress
import app.actions.setPhoneEditing
import app.actions.showConfirmDialog
import app.cars.CarScreen
import app.cars.openMainScreen
import app.dialogs.openPicker
import app.models.FaresDisplayMode
import app.trip.actions.ViewModelAction
import app.ui.dialogs.AccessibilityProFragment
import X8.M_2 as AccessibilityProModel
import app.ui3.PlacePhotoDialogState
import pl.seldetix.ralteria.viewmodels.AppViewModel
import R0.*
import L0.*

class ScreenActionHandler(
    val viewModel: AppViewModel,
    val state: MutableState<Any?>,
    val kind: Int,
) : Function0<Unit> {
    constructor(state: MutableState<Any?>, viewModel: AppViewModel, kind: Int) : this(viewModel, state, kind)

    override operator fun invoke() {
        val first = 1
        val containerComposable = state
        val ud = viewModel
        when (kind) {
            0 -> {
                openPicker(ud, containerComposable, 0, 28)
            }

            1 -> {
                // Kind 1 needs state.value to be an R0.y_2 or the cast throws; the number saved is
                // its a.n, and setPhoneEditing(ud, false) runs only after savePhoneNumber returns.
                savePhoneNumber(ud, (containerComposable.value as R0.y_2).a.n)
                setPhoneEditing(ud, false)
            }

            2 -> {
                openPicker(ud, containerComposable, 0, 28)
            }

            3 -> {
                // Kind 3 does nothing while the tracker is unavailable; otherwise state.value must
                // be a PlacePhotoDialogState, and its replacement gets the last location, 17.2,
                // and startBearing + 1 when the old startBearing is positive, else 1: old 3 gives
                // 4, old 0 or -2 gives 1.
                if (ud.locationTracker().isAvailable()) {
                    val location = ud.locationTracker().lastLocation
                    val count = (containerComposable.value as PlacePhotoDialogState).startBearing
                    containerComposable.value = PlacePhotoDialogState(location, 17.2, if (count > 0) 1 + count else first)
                }
            }

            4 -> {
                val title = ud.getString(2131755082)
                val indexOf = CarScreen.all().indexOf(CarScreen.current())
                var selected: Int? = indexOf
                // indexOf is -1 when the current CarScreen is absent, and 0 is turned into null
                // too, so both end as initialIndex 0 while 2 stays 2; the bounds check uses a
                // second CarScreen.all() call.
                if (indexOf <= 0) {
                    selected = null
                }
                val indexStart = selected ?: 0
                val options = CarScreen.all()
                val onSelect = ScreenValueAction(ud, 1)
                val initialIndex = if (indexStart >= 0 && indexStart < options.size) indexStart else 0
                containerComposable.value = AccessibilityProModel(title, true, initialIndex, options, onSelect, 16)
            }

            5 -> {
                openMainScreen(ud, containerComposable, false)
            }

            6 -> {
                openMainScreen(ud, containerComposable, true)
            }

            7 -> {
                openMainScreen(ud, containerComposable, true)
            }

            8 -> {
                openMainScreen(ud, containerComposable, true)
            }

            9 -> {
                val callback = ViewModelAction(ud, 1)
                // The confirm dialogs of kinds 9, 14, 15, 19 and the default share the second
                // number, null and 80, and differ in the first number and the ViewModelAction
                // kind: 1, 10, 10, 13 and 15.
                showConfirmDialog(state, 2131755127, 2131755120, null, callback, 80)
            }

            10 -> {
                // AppViewModel.ZERO is read and discarded, then the dialog name is logged; kinds
                // 16 and 20 begin with the same two steps.
                AppViewModel.ZERO
                ud.logDialogOpened("DiscountAndSurchargesDialog", false)
                containerComposable.value = true
            }

            11 -> {
                openPicker(ud, containerComposable, 0, 28)
            }

            12 -> {
                openPicker(ud, containerComposable, 0, 28)
            }

            13 -> {
                openPicker(ud, containerComposable, 0, 28)
            }

            14 -> {
                val callback = ViewModelAction(ud, 10)
                showConfirmDialog(state, 2131755125, 2131755120, null, callback, 80)
            }

            15 -> {
                val callback = ViewModelAction(ud, 10)
                showConfirmDialog(state, 2131755125, 2131755120, null, callback, 80)
            }

            16 -> {
                AppViewModel.ZERO
                ud.logDialogOpened("WaitingTimeDialog", false)
                containerComposable.value = true
            }

            17 -> {
                val stops = ud.trip().addresses
                // With more than two addresses, say three, only state.value is set to true; with
                // two or fewer, including none, selectAddress gets a6.o_2.V0(stops) and state is
                // left alone.
                if (stops.size > 2) {
                    containerComposable.value = true
                } else {
                    selectAddress(ud, a6.o_2.V0(stops))
                }
            }

            18 -> {
                openPicker(ud, containerComposable, 2131755125, 24)
            }

            19 -> {
                val callback = ViewModelAction(ud, 13)
                showConfirmDialog(state, 2131755126, 2131755120, null, callback, 80)
            }

            20 -> {
                AppViewModel.ZERO
                ud.logDialogOpened("FareDisplayModeDialog", false)
                val display = ud.settings().selectedDisplayMode
                val options =
                    setOf(FaresDisplayMode.Standard, FaresDisplayMode.InUrbanArea, FaresDisplayMode.Automatic)
                val onSelectMode = ScreenValueAction(ud, 12)
                containerComposable.value = AccessibilityProFragment(true, display, options, onSelectMode)
            }

            else -> {
                // Any kind above 20 or below 0 ends here, with the same numbers as kind 19 but
                // ViewModelAction kind 15.
                val callback = ViewModelAction(ud, 15)
                showConfirmDialog(state, 2131755126, 2131755120, null, callback, 80)
            }
        }
    }
}
