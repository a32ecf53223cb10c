/*
 * Draws the content first through scope.a(), then an indicator. The indicator is drawn only when
 * scrollState.f.c() is true or alpha's value is above zero, and also scrollState.d_2.g() is
 * positive. Padding sides are converted with scope.v in the order top, bottom, start, end, and the
 * last two use layoutDirection. The indicator's height and position come from the scroll values,
 * the canvas size and edgePadding.
 */
package app.ui3
import R.*
import C0.*

/**
 * Rysuje zawartość, a na niej wskaźnik przewijania.
 */
class ScrollBarDrawContent(
    val scrollState: t.A0_2,
    val padding: y.L,
    val edgePadding: Float,
    val indicatorThickness: Float,
    val indicatorColor: Long,
    val alpha: R.N0_2<*>
) : n6.k_2<Any?, Any?> {

    override fun invoke(drawScope: Any?): Any {
        val scope = drawScope as C0.I_2
        scope.a()

        if (scrollState.f.c() || (alpha.value as Number).toFloat() > 0f) {
            if (scrollState.d_2.g() > 0) {
                val l: List<Float> = a6.p_2.p0(
                    scope.v(padding.c()),
                    scope.v(padding.b()),
                    scope.v(androidx.compose.foundation.layout.c_2.d(padding, scope.layoutDirection)),
                    scope.v(androidx.compose.foundation.layout.c_2.c(padding, scope.layoutDirection))
                )
                val top = l[0]
                val bottom = l[1]
                val start = l[2]
                val end = l[3]
                val dp = scope.v(edgePadding)
                val u = scrollState.a.g() - dp
                val u1 = when {
                    // For example, with d_2.g() = 100, dp = 20 and u = 40, u1 = 100 / 80 × 40 =
                    // 50. When u is zero or negative, u1 is 0.
                    u > 0f -> (scrollState.d_2.g() / (scrollState.d_2.g() - dp)) * u
                    else -> 0f
                }
                val totalHeight = scope.n.d()
                val u2 = j0.f_2.b(totalHeight) - dp
                val u3 = j0.f_2.d(totalHeight)
                // The 0.001f floor keeps the later divisions finite when d_2.g() + u2 is zero or
                // negative.
                val scrollBarSize = maxOf(scrollState.d_2.g() + u2, 0.001f)
                val v = scope.v(indicatorThickness)
                // wysokość i położenie wskaźnika proporcjonalne do przewinięcia
                val height = z3.b_2.m(v, (u2 / scrollBarSize) * u2 - (bottom + top))
                val isLtr = scope.layoutDirection == X0.k_2.Ltr
                val x = s8.l_2.d(
                    if (isLtr) (u3 - v) - end else start,
                    (u2 * u1 / scrollBarSize) + top + dp
                )
                val offset = io.sentry.config.a_2.e(v / 2, v / 2)

                scope.N(
                    indicatorColor,
                    x,
                    height,
                    offset,
                    m0.g_2.a,
                    (alpha.value as Number).toFloat()
                )
            }
        }
        return Z5.C_2.a
    }
}
