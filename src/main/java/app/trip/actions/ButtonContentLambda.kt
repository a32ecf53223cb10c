/*
 * Draws a button's contents as a horizontal row holding an icon tinted with color and then the
 * label text. The composer calls run in a fixed order: the row node is started and its setters
 * applied, then the icon and the text are emitted, and composer.q(true) closes the row at the end.
 * Moving or skipping any single call would break that order.
 */
package app.trip.actions

import androidx.compose.runtime.Composer
import N.n3_2
import N.o3_2
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import k0.J_2
import y.T_2
import R.*
import N.*
import androidx.compose.foundation.layout.RowScope

class ButtonContentLambda(
    val color: Long,
    val icon: q0.e_2,
    val label: String
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: Composer, flags: Int) {
        // When flag bits 1 and 16 together read exactly 16 and composer.y() is true, nothing is
        // emitted and composer.M() is called instead.
        if ((flags and 17) == 16 && composer.y()) {
            composer.M()
            return
        }

        val alignment = d0.b_2.A
        val layout = d0.m_2.a
        val horizontalArrangement = y.k_2.c

        // Row layout
        val rowMeasurePolicy = y.s_2.a(horizontalArrangement, alignment, composer, 48)
        val rowLayoutDirection = composer.P
        val rowModifier = composer.n()
        val rowComposed = d0.a_2.c(composer, layout)

        composer.W()
        if (composer.O) composer.m(C0.i.b) else composer.f0()
        R.d.R(composer, rowMeasurePolicy, C0.i.f)
        R.d.R(composer, rowModifier, C0.i.e)

        val rowDensity = C0.i.i
        if (composer.O || composer.H() != rowLayoutDirection) {
            h1.i.r(rowLayoutDirection, composer, rowLayoutDirection, rowDensity)
        }
        R.d.R(composer, rowComposed, C0.i.c)

        // Icon
        val iconModifier = androidx.compose.foundation.layout.c_2.g(D5.a_2.P(layout, 2f), 10f)
        // The filter is built one of two ways depending on API level: from 29 upward through
        // k0.n_2, below that as a PorterDuffColorFilter. Both take the same color and the mode
        // value 5.
        val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
            k0.n_2.a.a(color, 5)
        } else {
            PorterDuffColorFilter(J_2.v(color), J_2.y(5))
        }

        j8.i.b(icon, "", iconModifier, null, k0.m_2(color, 5, colorFilter), composer, 432, 56)

        // Text
        val spacer = androidx.compose.foundation.layout.d.a
        val localDensity = (composer.l(o3_2.a) as n3_2).j
        val spacing = W0.i(3)

        // The label gets the spacing W0.i(3) and the localDensity value read from the composition
        // local above.
        io.sentry.config.a_2.p(label, spacer, 0L, spacing, null, localDensity, composer, 48, 20)

        composer.q(true)
    }
}
