// Shrunk names of D5, a class the shrinker merged library helpers into, mapped to the library.
package D5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.runtime.Composer
import app.ui.util.ListEditor
import app.util.AppUtils
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * Bundles a scale modifier and the filled e-mail icon as static helpers. h_2 composes one of two
 * app composables again from its three stored arguments, and its kind picks which one.
 */
object a_2 {
    /**
     * Scales the content around its centre; 1f leaves the size unchanged.
     */
    @JvmStatic fun P(modifier: Modifier, scale: Float) = modifier.scale(scale)
    @JvmStatic fun B() = Icons.Filled.Email
}

/** The app's composables composed again with their three arguments (the shrinker merged them here): kind 3 addressSearchField, kind 4 AppUtils.customerServiceContact. */
class h_2(val first: Any?, val second: Any?, val third: Any?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * A kind other than 3 or 4 draws nothing.
     */
    override fun invoke(composer: Composer, unused: Int) {
        when (kind) {
            // The casts throw ClassCastException when the stored arguments don't match the
            // composable's parameter types.
            3 -> ListEditor.addressSearchField(
                first as app.ui2.ScreenState, second as app.ui2.ItemSource, third as androidx.compose.ui.focus.FocusRequester, composer,
                R.d.V(changed or 1),
            )
            4 -> AppUtils.customerServiceContact(
                first as AppViewModel, second as app.models.CustomerServiceInfo, third as String, composer, R.d.V(changed or 1),
            )
        }
    }
}
