package app.cars

import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.util4.TripDetailsHelper
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The main page after login (PageMain), under the name MainActivity calls: the first-commit ui/AppScreensKt.kt MainScreen. */
object MainScreen {
    /** The page in a navigation drawer whose sheet is the main menu (TripDetailsHelper.MenuItems), opened by the drawer's gesture. */
    @Composable
    fun mainContent(model: AppViewModel) = ModalNavigationDrawer(
        drawerContent = { ModalDrawerSheet { TripDetailsHelper.MenuItems(model, currentComposer, 0) } },
    ) { ui.MainScreen(model) }

    /** The new receipt's form (app/trip/actions/ViewModelAction.kt reads it). */
    val uiState get() = app.cars.uiState
}
