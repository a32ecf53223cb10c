/*
 * A graphics-layer block that offsets an item on one axis only: X when not selected, Y when
 * selected, and zero on the other axis.
 */
package app.lazylist

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerLambda(val state: LazyListItemState, val id: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        when (id) {
            // Id 0 uses the state's width and height as the offsets.
            0 -> {
                layer.translationX = if (!state.isSelected()) state.width() else 0f
                layer.translationY = if (state.isSelected()) state.height() else 0f
            }
            else -> {
                val selected = state.isSelected()
                val holder = state.holder
                layer.translationX = if (!selected) ((holder.o as s.d).e() as Offset).x else 0f
                layer.translationY = if (state.isSelected()) ((holder.o as s.d).e() as Offset).y else 0f
            }
        }
    }
}
