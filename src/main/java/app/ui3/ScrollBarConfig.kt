package app.ui3
import k0.*

/**
 * All defaults are zero padding except thickness 8; a null alpha leaves the choice to the caller.
 */
data class ScrollBarConfig(
    val indicatorThickness: X0.e_2 = X0.e_2(8f),
    val indicatorColor: k0.u_2 = k0.u_2.c,
    val alpha: Float? = null,
    val alphaAnimationSpec: s.m_2<Float>? = null,
    val padding: y.L = y.M_2(X0.e_2(0f), X0.e_2(0f), X0.e_2(0f), X0.e_2(0f)),
    val headerHeight: X0.e_2 = X0.e_2(0f)
)
