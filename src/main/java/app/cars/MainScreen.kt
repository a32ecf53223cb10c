package app.cars

import androidx.compose.runtime.Composable
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The main page after login (PageMain), under the name MainActivity calls: the first-commit ui/AppScreensKt.kt MainScreen. */
object MainScreen {
    @Composable
    fun mainContent(model: AppViewModel) = ui.MainScreen(model)

    /** The new receipt's form (app/trip/actions/ViewModelAction.kt reads it). */
    val uiState get() = app.cars.uiState
}
