package tripdetails

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The start page, shown while the service starts and logs in, and the page that confirms changed settings. */
object TripDetailsHelper {
    @Composable
    fun loadingContent(model: AppViewModel) = PageFrame(model, R.string.app_name, false) { Text(stringResource(R.string.loading)) }

    @Composable
    fun settingsContent(model: AppViewModel) = PageFrame(model, R.string.page_confirm_settings)
}
