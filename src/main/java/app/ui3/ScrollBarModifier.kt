/*
 * Builds a drawing modifier for a scroll indicator. First s.h_2.b animates alpha with
 * alphaAnimationSpec. A ScrollBarDrawContent holding the resulting state and the other settings is
 * then passed, with the incoming modifier, to androidx.compose.ui.draw.a_2.c.
 */
package app.ui3
import androidx.compose.runtime.Composer
import R.*

/**
 * Modyfikator dodający wskaźnik przewijania z animowaną przezroczystością.
 */
class ScrollBarModifier(
    val alpha: Float,
    val alphaAnimationSpec: s.m_2<*>,
    val scrollState: t.A0_2,
    val padding: y.L,
    val edgePadding: Float,
    val indicatorThickness: Float,
    val indicatorColor: Long
) : n6.o_2<Any?, Any?, Any?, Any?> {
    override fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val modifier = modifierArg as d0.p_2
        val composer = composerArg as Composer
        composer.S(-1159429475)
        val alphaState = s.h_2.b(alpha, alphaAnimationSpec, composer, 3072, 20)
        composer.S(112320031)
        // All seven checks run, because or does not short-circuit.
        val changed = composer.g(scrollState) or
                composer.g(alphaState) or
                composer.g(padding) or
                composer.d(edgePadding) or
                composer.g(v.V_2.Vertical) or
                composer.d(indicatorThickness) or
                composer.f(
                    indicatorColor
                )
        var cached = composer.H()
        // A check that reports true, or the R.l_2.a marker from composer.H(), replaces the stored
        // draw block. Otherwise the earlier ScrollBarDrawContent, with its captured alphaState, is
        // reused.
        if (changed || cached === R.l_2.a) {
            cached = ScrollBarDrawContent(
                scrollState = scrollState,
                padding = padding,
                edgePadding = edgePadding,
                indicatorThickness =    indicatorThickness,
                indicatorColor = indicatorColor,
                alpha =  alphaState
            )
            composer.c0(cached)
        }
        val drawBlock = cached as n6.k_2<*, *>
        composer.q(false)
        val result = androidx.compose.ui.draw.a_2.c(modifier, drawBlock )
        // The two composer.q(false) calls match the composer.S calls in reverse order.
        composer.q(false)
        return result
    }
}
