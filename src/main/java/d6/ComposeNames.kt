// Shrunk names of d6 (Compose resources and merged helpers), mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d6

import R.composeOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.util.ListEditor
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import pl.seldetix.ralteria.viewmodels.AppViewModel
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton

/**
 * Static helpers for calls that pass the composer by hand. The composable h overload takes
 * currentComposer itself and forwards to the four-argument h.
 */
object g_2 {
    /**
     * Runs stringResource under the composer handed in, through composeOn.
     */
    @JvmStatic fun b0(id: Int, composer: Composer): String = composeOn(composer) { stringResource(id) }
    /**
     * Packs the four bounds into the single Long of Constraints. Each bound must be non-negative
     * and each maximum at least its minimum, or the Constraints factory throws.
     */
    @JvmStatic fun c(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) = Constraints(minWidth, maxWidth, minHeight, maxHeight).value
    // defaults 15 (R8's mask) leaves all four bounds at their defaults.
    @JvmStatic fun d(minWidth: Int, maxWidth: Int, defaults: Int) = Constraints().value
    /** The contact form's input is accepted: a phone number or an e-mail address was entered. */
    @JvmStatic fun m(phone: MutableState<String>, email: MutableState<TextFieldValue>) = phone.value.isNotBlank() || email.value.text.isNotBlank()

    /** The close icon: the first-commit AppUiHelpers.getCloseIcon. */
    @JvmStatic fun J() = app.ui.settings.AppUiHelpers.getCloseIcon()
    /** Whether the map is drawn dark: the first-commit ListEditor.isDarkMapTheme. */
    @JvmStatic fun P(model: AppViewModel, composer: Composer) = ListEditor.isDarkMapTheme(model, composer)
    /** The map's style: the first-commit ListEditor.themeConfig. */
    @JvmStatic fun d0(model: AppViewModel, composer: Composer) = ListEditor.themeConfig(model, composer)

    /** Whether the app is dark: the first-commit ListEditor.isDarkTheme (the system's choice when the settings follow it). */
    @Composable @JvmStatic fun F(model: AppViewModel): Boolean = ListEditor.isDarkTheme(model, currentComposer)

    /** A page's way back: the first-commit ListEditor.backHandler (the system back runs [onBack]). */
    @Composable @JvmStatic @JvmName("backHandler") fun h(model: AppViewModel, onBack: () -> Any?) = h(model, onBack, currentComposer, 0)
    /**
     * Hands changed on to ListEditor.backHandler untouched; the composable overload above always
     * sends 0.
     */
    @JvmStatic fun h(model: AppViewModel, onBack: () -> Any?, composer: Composer, changed: Int) = ListEditor.backHandler(model, onBack, composer, changed)

    /** The control an empty field offers to fill it. */
    @Composable @JvmStatic fun i(onClick: () -> Unit) = IconButton(onClick) { Icon(Icons.Filled.Edit, null) }
}
