/*
 * Supplies button content that shows the dialog_yes string in upper case; DEFAULT and SECONDARY
 * are shared instances for variants 0 and 1.
 */
package app.dialog

import androidx.compose.runtime.Composer
import N.G2_2
import pl.seldetix.ralteria.R
import y.T_2
import java.util.Locale
import R.*
import androidx.compose.foundation.layout.RowScope

class TextButtonContent(private val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    companion object {
        @JvmField val DEFAULT = TextButtonContent(0)
        @JvmField val SECONDARY = TextButtonContent(1)
    }

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any {
        val rowScope = obj as RowScope
        val composer = obj2 as Composer
        val intValue = (obj3 as Number).toInt()
        // The two branches render the same text, so variant 0 and every other value give identical
        // output.
        when (this.variant) {
            0 -> {
                // Rendering is skipped only when intValue masked with 17 equals 16 and
                // composer.y() returns true.
                if ((intValue and 17) != 16 || !composer.y()) {
                    val stringResource =
                        d6.g_2.b0(R.string.dialog_yes, composer).uppercase(Locale.ROOT)
                    G2_2.b(stringResource, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.M()
                }
                return Unit
            }

            else -> {
                if ((intValue and 17) != 16 || !composer.y()) {
                    val stringResource2 =
                        d6.g_2.b0(R.string.dialog_yes, composer).uppercase(Locale.ROOT)
                    G2_2.b(stringResource2, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.M()
                }
                return Unit
            }
        }
    }
}
