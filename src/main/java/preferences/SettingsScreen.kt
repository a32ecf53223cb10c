/*
 * Forwards the model to AppUiHelpers.SettingsScreen, so the about page draws whatever that screen
 * draws.
 */
package preferences

import androidx.compose.runtime.Composable
import app.ui.settings.AppUiHelpers
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The about page (PageAbout), under the name MainActivity calls: the first-commit settings screen, its about section at the end. */
object SettingsScreen {
    @Composable
    fun content(model: AppViewModel) = AppUiHelpers.SettingsScreen(model)
}
