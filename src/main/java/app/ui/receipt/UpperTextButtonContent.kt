/*
 * Shows the upper-cased receipt_action_reset_upper_text string as button content; it holds no
 * state, so a single object serves every use.
 */
package app.ui.receipt

import androidx.compose.runtime.Composer
import N.G2_2
import java.util.Locale
import pl.seldetix.ralteria.R
import y.T_2
import R.*
import androidx.compose.foundation.layout.RowScope

object UpperTextButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Drawing is skipped through composer.M() only when changed masked with 17 equals 16 and
        // composer.y() returns true; Locale.ROOT keeps the upper-casing independent of the device
        // language.
        if ((changed and 17) == 16 && composer.y()) {
            composer.M()
        } else {
            G2_2.b(
                d6.g_2.b0(R.string.receipt_action_reset_upper_text, composer)
                    .uppercase(Locale.ROOT),
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }
}
