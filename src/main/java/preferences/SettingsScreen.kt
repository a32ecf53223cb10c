package preferences

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.PageFrame
import app.util.AppUtils
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The about page (PageAbout): the application and the device. */
object SettingsScreen {
    @Composable
    fun content(model: AppViewModel) = PageFrame(model, R.string.page_about) { Text(AppUtils.appInfoString) }
}
