package app.cars

import androidx.compose.runtime.Composable
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The car page (CarPage, its screen in CarScreen.kt) and the fare page (ClearedState, its screen in FareScreen.kt). */
object CarScreen {
    @Composable
    fun content(model: AppViewModel) = renderContent(model)
    val state get() = app.cars.state
    fun selectCar(model: AppViewModel, car: ralteria.commonModels.Car) = app.cars.selectCar(model, car)
}

object FareScreen {
    @Composable
    fun content(model: AppViewModel) = app.cars.FareScreen(model)
}
