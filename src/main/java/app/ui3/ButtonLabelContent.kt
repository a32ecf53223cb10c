/*
 * Draws the confirm label through composeOn: invoke ignores scope and changed, casts composer to
 * Composer and shows the dialog_ok string.
 */
package app.ui3

import R.composeOn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import pl.seldetix.ralteria.R

/** The label of a dialog's confirm button. */
object ButtonLabelContent : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeOn(composer as Composer) { Text(stringResource(R.string.dialog_ok)) }
}
