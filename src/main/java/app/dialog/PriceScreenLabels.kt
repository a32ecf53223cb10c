package app.dialog

import R.composeOn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** The surcharges dialog's button labels. */
object PriceScreenLabels {
    /** The left button's: it closes the dialog without a change. */
    @JvmField
    val leftButtonLabel: Any = { _: Any?, composer: Composer, _: Int -> composeOn(composer) { Text(stringResource(android.R.string.cancel)) } }
}
