// Shrunk names of androidx.compose.ui.input.pointer, mapped to the library.
package w0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.changedToUp

object o_2 {
    /**
     * True when this change is the pointer going up, which ends a press.
     */
    @JvmStatic fun c(change: PointerInputChange) = change.changedToUp()
}

/**
 * C_2 is the receiver type of the pointer input blocks handed to w_2.b.
 */
typealias C_2 = PointerInputScope

object w_2 {
    /**
     * A new key restarts block, while an unchanged key keeps the running one.
     */
    @JvmStatic fun b(modifier: Modifier, key: Any?, block: suspend PointerInputScope.() -> Unit) = modifier.pointerInput(key, block)
}
