package app.cars

import androidx.compose.runtime.Composable
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The car page (CarPage) and the fare page (ClearedState); their first-commit screens, CarScreen.kt and FareScreen.kt, are not in the build. */
object CarScreen {
    @Composable
    fun content(model: AppViewModel) = PageFrame(model, R.string.page_car)
}

object FareScreen {
    @Composable
    fun content(model: AppViewModel) = PageFrame(model, R.string.page_fare)
}
