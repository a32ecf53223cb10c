/*
 * Follows one pointer through pointer events until the gesture ends or is taken. main stays on the
 * tracked pointer and default on its latest change. Both refs are shared with the caller, so their
 * last values outlive the loop.
 */
package app.lazylist

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.jvm.internal.Ref

class SelectionUpdateLambda(
    val main: Ref.ObjectRef<PointerInputChange>,
    val default: Ref.ObjectRef<PointerInputChange?>
) {
    suspend fun AwaitPointerEventScope.invoke() {
        var retry = false

        // Setting retry stops the loop only after the whole iteration has run, so the ref updates
        // below still happen for the event that ended it.
        while (!retry) {
            val s = awaitPointerEvent(PointerEventPass.Main)
            if (s.changes.all { w0.o_2.c(it) }) {
                retry = true
            }
            if (s.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                retry = true
            }
            // Awaiting the Final pass right after Main sees the same event after other handlers
            // have processed it. Consumption by any of them ends the loop.
            val finalPass = awaitPointerEvent(PointerEventPass.Final)
            if (finalPass.changes.any { it.isConsumed }) {
                retry = true
            }

            // selected is null when the tracked pointer is missing from this event, which is
            // handled the same as the pointer being lifted.
            val selected = s.changes.firstOrNull { it.id == main.element.id }
            val found = selected != null && selected.pressed

            if (found) {
                default.element = s.changes.firstOrNull { it.id == main.element.id }
            } else {
                // The tracked pointer went up: follow another pressed pointer if there is one.
                val firstDefault = s.changes.firstOrNull { it.pressed }
                if (firstDefault != null) {
                    main.element = firstDefault
                    default.element = firstDefault
                } else {
                    // No pointer is pressed, so main and default keep the values from earlier
                    // rounds.
                    retry = true
                }
            }
        }
    }
}
