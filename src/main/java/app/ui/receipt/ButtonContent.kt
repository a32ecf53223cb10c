/*
 * Shows one of two kinds of button-row content, chosen by mode. Mode 0 shows the upper-cased
 * confirm label, colored by the Boolean result of d6.g_2.m over the two states held in first and
 * second. Any other mode passes first, an empty string and a tint filter built from second to
 * j8.i.b. SettingsScreenContent builds mode 0 with the phone input state and the e-mail state, so
 * the label color follows the same d6.g_2.m test that is passed to the confirm button. Both
 * properties are untyped and cast on each call, so the stored values must match the mode.
 */
package app.ui.receipt

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import N.G2_2
import N.b0_2
import R0.y_2
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.RowScope
import android.os.Build
import java.util.Locale
import k0.J_2
import k0.m_2
import k0.n_2
import k0.u_2
import kotlin.jvm.internal.Ref.LongRef as v_2
import pl.seldetix.ralteria.R
import y.T_2
import R.*
import N.*
import k0.*
import R0.*
import L0.*

class ButtonContent(val first: Any?, val mode: Int, val second: Any?) :
    (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The body runs unless changed masked with 17 equals exactly 16 and composer.y()
                // returns true; in that case only composer.M() is called. For example, changed 16
                // gives 16 and consults composer.y(), while changed 17 gives 17 and always draws.
                if ((changed and 17) != 16 || !composer.y()) {
                    // Locale.ROOT keeps the upper-casing independent of the device language, so a
                    // letter such as i does not change form under a Turkish locale.
                    val str = d6.g_2.b0(R.string.action_confirm, composer).uppercase(Locale.ROOT)
                    // Theme color while the input is accepted, local content color otherwise
                    val color =
                        if (d6.g_2.m(first as MutableState<String>, second as MutableState<y_2>)) {
                            // Each branch brackets its color read between composer.S, called with
                            // its own number, and composer.q(false); keep each pair intact when a
                            // branch is edited.
                            composer.S(-1922753577)
                            val colorVariant = (composer.l(N.T_2.a) as ColorScheme).a
                            composer.q(false)
                            colorVariant
                        } else {
                            composer.S(-1922751561)
                            val colorVariant2 = (composer.l(b0_2.a) as u_2).a
                            composer.q(false)
                            colorVariant2
                        }
                    G2_2.b(
                        str,
                        null,
                        color,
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
                        131066
                    )
                } else {
                    composer.M()
                }
            }
            else -> {
                if ((changed and 17) != 16 || !composer.y()) {
                    // second must be a Ref.LongRef in this mode; its element is read once per call
                    // and used both for m_2 and, below API 29, through J_2.v for the
                    // PorterDuffColorFilter.
                    val tint = (second as v_2).element
                    // Tint filter; the blend mode API is only available from API 29
                    val filter = m_2(
                        tint,
                        5,
                        if (Build.VERSION.SDK_INT >= 29) n_2.a.a(tint, 5) else PorterDuffColorFilter(
                            J_2.v(tint),
                            J_2.y(5)
                        )
                    )
                    // first must be a q0.e_2 in this mode; a value of any other type fails here
                    // with ClassCastException.
                    j8.i.b(
                        first as q0.e_2,
                        "",
                        null,
                        null,
                        filter,
                        composer,
                        48,
                        60
                    )
                } else {
                    composer.M()
                }
            }
        }
    }
}
