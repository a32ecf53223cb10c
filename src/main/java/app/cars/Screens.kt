/*
 * Offers the car and fare pages as objects whose members forward to this package's top-level
 * functions and state, plus a way back to the main page that may clear an alert first.
 */
package app.cars

import androidx.compose.runtime.Composable
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The car page (CarPage, its screen in CarScreen.kt) and the fare page (ClearedState, its screen in FareScreen.kt). */
object CarScreen {
    @Composable
    fun content(model: AppViewModel) = renderContent(model)
    val state get() = app.cars.state
    fun selectCar(model: AppViewModel, car: ralteria.commonModels.Car) = app.cars.selectCar(model, car)
    /** The cities the car page offers to filter by, and the one chosen. */
    fun all() = state.cities
    fun current() = state.city
}

object FareScreen {
    @Composable
    fun content(model: AppViewModel) = app.cars.FareScreen(model)
}

/** Back to the main page from a page with a dialog in [state]; [closeDialog] hides an open one first. */
fun openMainScreen(model: AppViewModel, state: androidx.compose.runtime.MutableState<Any?>, closeDialog: Boolean) {
    // Only an XAlertDialogState is cleared; other dialog values stay, and the main page opens
    // either way.
    if (closeDialog && state.value is app.ui3.XAlertDialogState) state.value = null
    app.taxi.util.TaxiActions.goMainPage(model)
}
