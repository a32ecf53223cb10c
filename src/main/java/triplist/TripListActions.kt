package triplist

import androidx.compose.runtime.Composable
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The page that asks for the permissions the app needs (PageRequestPermission). */
object TripListActions {
    @Composable
    fun searchingContent(model: AppViewModel) = PageFrame(model, R.string.page_request_permission)
}
