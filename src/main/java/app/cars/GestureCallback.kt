/*
 * Moves the meter overlay's window with each drag when kind is 3, consuming the pointer change so
 * nothing else handles it. Other kinds ignore drags.
 */
package app.cars

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import overlay.OverlayHost

/** Takes a drag; [kind] 3 moves the meter overlay's window with the finger. */
class GestureCallback(private val kind: Int, private val target: Any?) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, drag: Offset) {
        when (kind) {
            3 -> {
                val host = target as OverlayHost
                // Without layout params the drag is ignored and left unconsumed.
                val params = host.layoutParams ?: return
                change.consume()
                // The window is placed from its bottom end corner, so its offsets grow the other way.
                params.x -= drag.x.toInt()
                // toInt truncates toward zero, so a drag.y of -5.8 adds 5 to params.y, and moves
                // of under one pixel are lost.
                params.y -= drag.y.toInt()
                host.windowManager?.updateViewLayout(host.composeView, params)
            }
        }
    }
}
