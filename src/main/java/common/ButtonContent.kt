/*
 * A composable lambda for a button's label. It casts the untyped composer to Composer and always
 * composes the platform's OK string, whatever kind or state hold, so whether the button is enabled
 * is left to its caller.
 */
package common

import R.composeOn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

/** A button's label; kind 4, the surcharges dialog's OK (its button is enabled while [state], the values' validity, holds). */
class ButtonContent(val kind: Int, val state: State<*>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) {
        Text(stringResource(android.R.string.ok))
    }
}
