// Shrunk names of this library package (placement callbacks), mapped to the library.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    /**
     * Called after layout with the node's LayoutCoordinates; the callback's result is dropped.
     */
    @JvmStatic fun d(modifier: Modifier, onPlaced: (Any?) -> Any?) = modifier.onGloballyPositioned { onPlaced(it) }
}
