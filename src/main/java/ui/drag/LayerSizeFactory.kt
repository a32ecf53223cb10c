/*
 * Serves two shared lambdas chosen by layerBlock, and kind is unused. clipContent (0) draws
 * content clipped at its top edge. stateFactory (any other value) wraps a number in a new
 * RequestHost Animatable.
 */
package ui.drag

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import C0.*

class LayerSizeFactory(val kind: Int, val layerBlock: Int) : (Any?) -> Any? {
    companion object {
        val clipContent = LayerSizeFactory(1, 0)
        val stateFactory = LayerSizeFactory(1, 1)
    }

    override fun invoke(value: Any?): Any? {
        return when (layerBlock) {
            0 -> {
                val scope = value as C0.I_2
                val drawContext = scope.n.o
                val previousSize = drawContext.X()
                drawContext.R().l()
                // previousSize is handed to h1.i.u in finally, so that step runs even when drawing
                // throws.
                try {
                    // Clips away everything drawn above the top edge.
                    val canvas = ((drawContext.o as g0.b_2).n as f4.f_2).R()
                    canvas.h(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    scope.a()
                } finally {
                    h1.i.u(drawContext, previousSize)
                }
                Unit
            }
            else -> {
                val state = RequestHost(
                    Animatable(
                        (value as Number).toFloat(),
                        Float.VectorConverter
                    )
                )
                state
            }
        }
    }
}
