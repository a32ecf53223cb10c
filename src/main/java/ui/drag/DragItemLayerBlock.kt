/*
 * Computes layer values from the RequestHost's Animatable: an offset scaled by its value, and
 * density times scale while the value is positive or enabled is true, else 0.
 */
package ui.drag

import k0.L
import k0.N_2

class DragItemLayerBlock(
    val state: RequestHost,
    val enabled: Boolean,
    val offset: Float,
    val scale: Float,
    val brush: N_2
) : (L) -> Unit {

    override fun invoke(scope: L) {
        val shadowed = if (!(state.animatable.value > 0.0f) && !enabled) 0 else 1
        scope.m(state.animatable.value * scope.M(offset) - j0.f_2.b(scope.B))
        scope.g(if (shadowed != 0) scope.C.density * scale else 0.0f)
        scope.h(brush)
        scope.c(true)
    }
}
