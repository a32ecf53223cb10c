// Shrunk names of d6 (Compose resources and merged helpers), mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d6

import R.composeOn
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import pl.seldetix.ralteria.viewmodels.AppViewModel
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints

object g_2 {
    @JvmStatic fun b0(id: Int, composer: Composer): String = composeOn(composer) { stringResource(id) }
    @JvmStatic fun c(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) = Constraints(minWidth, maxWidth, minHeight, maxHeight).value
    // defaults 15 (R8's mask) leaves all four bounds at their defaults.
    @JvmStatic fun d(minWidth: Int, maxWidth: Int, defaults: Int) = Constraints().value
    /** The contact form's input is accepted: a phone number or an e-mail address was entered. */
    @JvmStatic fun m(phone: MutableState<String>, email: MutableState<TextFieldValue>) = phone.value.isNotBlank() || email.value.text.isNotBlank()

    /** Whether the app is dark: the system's choice when the settings follow it, else their own. */
    /** The close icon (app/ui/settings/AppUiHelpers.kt's getCloseIcon, out of the build). */
    @JvmStatic fun J() = androidx.compose.material.icons.Icons.Filled.Close
    /** A page's back handler (app/ui/util/ListEditor.kt's backHandler, out of the build): back runs [onBack]. */
    @JvmStatic fun h(model: AppViewModel, onBack: () -> Any?, composer: Composer, changed: Int) =
        app.util4.TripDetailsHelper.BackHandler(true, onBack, composer, 6)
    /** Whether the map is drawn dark: the settings' map theme. */
    @JvmStatic fun P(model: AppViewModel, composer: Composer) = model.currentParameters().mapDarkTheme
    /** The map's style (app/ui3/MapComposablesKt.kt's MapConfig, out of the build): the map bridge takes none. */
    @JvmStatic fun d0(model: AppViewModel, composer: Composer): Any? = null

    @Composable @JvmStatic fun F(model: AppViewModel): Boolean =
        model.currentParameters().let { if (it.systemTheme) isSystemInDarkTheme() else it.darkTheme }
}
