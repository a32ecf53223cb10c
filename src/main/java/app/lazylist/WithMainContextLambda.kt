package app.lazylist

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * The body is an extension function, so callers reach it inside awaitPointerEventScope by wrapping
 * it in with().
 */
class WithMainContextLambda {
    // Waits for the first down event on the main pass, consumed or not.
    suspend fun AwaitPointerEventScope.invoke(): PointerInputChange =
        awaitFirstDown(false, PointerEventPass.Main)
}
