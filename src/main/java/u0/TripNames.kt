// Package u0's merged class c_2 under its shrunk name: the activity-result launcher, and the first-commit AppUtils'
// version helper, button row and discounts and surcharges card under the names app/factory/TripUi.kt calls them by.
@file:Suppress("UNCHECKED_CAST")

package u0

import R.composeOn
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.AppUtils
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * Every member forwards its arguments to AppUtils or to the activity-result library, so callers
 * reach those helpers under these names. Only b changes an argument on the way.
 */
object c_2 {
    /**
     * onResult comes in untyped and is cast to an ActivityResult callback. The cast does not check
     * the callback's parameter type, so a mismatch shows up only when a result is delivered.
     */
    @JvmStatic fun W(contract: ActivityResultContract<Intent, ActivityResult>, onResult: Any, composer: Composer) =
        composeOn(composer) { rememberLauncherForActivityResult(contract, onResult as (ActivityResult) -> Unit) }

    /** A version code as it is shown: the first-commit AppUtils' version helper. */
    @JvmStatic fun f0(version: Int) = AppUtils.formatVersionWithRc(version)
    /** A version name's code: the first-commit AppUtils' parser. */
    @JvmStatic fun b0(text: String) = AppUtils.parseVersionCode(text)

    /** The map's buttons: the first-commit AppUtils.actionButtonRow. */
    @JvmStatic fun l(modifier: Modifier, buttons: List<X8.j>, composer: Composer, changed: Int) = AppUtils.actionButtonRow(modifier, buttons, composer, changed)

    /** The trip's discounts and surcharges card: the first-commit AppUtils.discountAndSurchargesCard. */
    @JvmStatic fun b(
        model: AppViewModel, possible: List<*>?, surcharges: List<*>, percent: Int, quota: Double, appColors: Boolean, details: Boolean,
        expanded: Boolean, onChanged: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = AppUtils.discountAndSurchargesCard(model, possible ?: emptyList<Any?>(), surcharges, percent, quota, appColors, details, expanded, onChanged,
        composer, changed, default)
}
