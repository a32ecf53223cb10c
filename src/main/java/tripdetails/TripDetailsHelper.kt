package tripdetails

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.viewmodel.coroutines.PermissionViewModel
import app.viewmodel.coroutines.loginFlow
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.onSizeChanged
import app.ui3.ScrollPositionHolder

/** The start page, shown while the service starts and logs in, and the page that confirms changed settings. */
object TripDetailsHelper {
    /** Runs the start (see [start]) while it shows. */
    @Composable
    fun loadingContent(model: AppViewModel) {
        LaunchedEffect(model) { start(model) }
        PageFrame(model, R.string.app_name, false) { Text(stringResource(R.string.loading)) }
    }

    /** The start: the version sync and then the login with the stored credentials, or the login page without them. */
    suspend fun start(model: AppViewModel) {
        val permission = model.permissionViewModel ?: PermissionViewModel(model).also { model.permissionViewModel = it }
        loginFlow(model.updateServiceRef(), permission)
    }

    /** The page that confirms the settings (PageConfirmSettings): the first-commit settings screen. */
    @Composable
    fun settingsContent(model: AppViewModel) = app.ui.settings.AppUiHelpers.SettingsScreen(model)

    /** A trip detail as a text field of several lines bound to [value]; [onFocusChange] hears when it gains or loses focus. */
    @Composable
    @JvmStatic
    fun DetailsField(modifier: Modifier = Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, onFocusChange: (Boolean) -> Unit) =
        OutlinedTextField(value, onValueChange, modifier.onFocusChanged { onFocusChange(it.isFocused) }, minLines = 3)

    /** [header] on top, [body] scrolling below it, then [footer] with [trailing] at its end; [position] follows the header's height and the body's scroll. */
    @Composable
    @JvmStatic
    fun SplitLayout(
        modifier: Modifier = Modifier, position: ScrollPositionHolder, header: @Composable () -> Any?, body: @Composable () -> Any?,
        footer: @Composable () -> Any?, trailing: @Composable () -> Any?,
    ) = Column(modifier) {
        Box(Modifier.onSizeChanged { position.heightPx.intValue = it.height }) { header() }
        val scroll = rememberScrollState()
        SideEffect { position.offsetPx.intValue = scroll.value }
        Column(Modifier.weight(1f).verticalScroll(scroll)) { body() }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { footer() }
            trailing()
        }
    }
}
