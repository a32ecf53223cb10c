/*
 * Handles pointer input for an OverlayHost: when invoked with a PointerInputScope, it passes a
 * GestureCallback built on that host to detectDragGestures as the drag handler.
 */
package app.update

import app.cars.GestureCallback
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import overlay.OverlayHost
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PointerInputHandler(private val target: OverlayHost) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val callback = GestureCallback(3, target)
        run {
            scope.detectDragGestures(onDrag = callback)
        }
    }
}
