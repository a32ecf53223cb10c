// The app's lambda classes the shrinker merged under M5 (the first number picks the body).
package M5

import androidx.compose.runtime.Composer
import app.ui.util.ListEditor
import app.util.AppUtils
import pl.seldetix.ralteria.viewmodels.AppViewModel
import io.ktor.client.HttpClientConfig

/** Composables composed again with their two arguments: kind 3 addressSuggestionList, kind 10 AppUtils.actionButtonRow, kind 1 TripUi.TripHeader, kind 8 TripDetailsHelper.ConfirmationPanel. */
class u_2(val changed: Int, val kind: Int, val first: Any?, val second: Any?) : (Composer, Int) -> Unit {
    /**
     * Composes one of four app composables again from two stored arguments. The kind chooses which
     * composable, and each cast fixes the argument types; any other kind draws nothing. c_2 is an
     * HTTP client configuration that sets nothing, so the client keeps the library's defaults.
     */
    override fun invoke(composer: Composer, unused: Int) {
        when (kind) {
            // Bit 0 is always set in changed before the flags go on, in every branch.
            3 -> ListEditor.addressSuggestionList(first as app.ui2.ScreenState, second as app.ui2.ItemSource, composer, R.d.V(changed or 1))
            // second must be a List, but its element type is not checked here.
            10 -> AppUtils.actionButtonRow(first as androidx.compose.ui.Modifier, second as List<*>, composer, R.d.V(changed or 1))
            1 -> app.factory.TripUi.TripHeader(first as AppViewModel, second as androidx.compose.ui.Modifier, composer, R.d.V(changed or 1))
            8 -> app.util4.TripDetailsHelper.ConfirmationPanel(first as AppViewModel, second as app.viewmodel.coroutines.PermissionViewModel, composer, R.d.V(changed or 1))
        }
    }
}

/** HTTP client settings (kind 9, the receipt download's): the library's defaults. */
class c_2(val kind: Int) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {}
}
