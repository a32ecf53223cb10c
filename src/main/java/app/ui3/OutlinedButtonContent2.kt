/*
 * Renders button text from a DistanceState. When a distance is present it is truncated to whole
 * metres, so 12.9 becomes "12m". Without one, the text is one of two resource strings chosen by
 * isActive. The colour is recentColor only while the state is within the threshold and its
 * timestamp is at most three seconds old; otherwise it is the ColorScheme value w. The font size
 * argument is 14 when compact and 18 otherwise.
 */
package app.ui3

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import N.n3_2
import N.o3_2
import model.DistanceState
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import R.*
import N.*
import Q0.*
import L0.*

/**
 * Treść przycisku: odległość w metrach albo opis stanu, gdy odległości brak.
 */
class OutlinedButtonContent2(val state: DistanceState,
                             val threshold: Double,
                             val recentColor: Long, val compact: Boolean) :
    n6.o_2 {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 0x11) == 0x10 && composer.y()) composer.M() else {
            val color: Long
            val text: String
            if (state.hasDistance()) {
                // Each branch is enclosed by a composer.S call with its own key and a matching
                // composer.q(false).
                composer.S(450724447)
                text = "${state.distance.toInt()}m"
                // wyróżnienie przez 3 sekundy od ostatniej zmiany, o ile w progu
                color =
                    if (state.isWithin(threshold) &&
                        (System.currentTimeMillis() - state.timestamp).milliseconds <= 3.seconds
                    ) recentColor else (composer.l(N.T_2.a) as ColorScheme).w
                composer.q(false)
            } else {
                composer.S(450951584)
                if (state.isActive) {
                    composer.S(845832268)
                    text = d6.g_2.b0(2131755179, composer)
                    composer.q(false)
                } else {
                    composer.S(845834249)
                    text = d6.g_2.b0(2131755180, composer)
                    composer.q(false)
                }
                color = (composer.l(N.T_2.a) as ColorScheme).w
                composer.q(false)
            }
            val modifier = androidx.compose.foundation.layout.c_2.i(d0.m_2.a, 5.5f, 0.0f, 2)
            val style = L0.N_2.a(
                (composer.l(o3_2.a) as n3_2).e, 0L,
                z3.b_2.Q(if (compact) 14 else 18),
                null, null, null, 0L, 0L, null, 16777213
            )
            io.sentry.config.a_2.p(text, modifier, color, null, Q0.k_2.s, style, composer, 24624, 8)
        }
        return Z5.C_2.a
    }
}
