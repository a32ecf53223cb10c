/*
 * Waits for the first down on the Main pass, then sends a DragStart with that pointer's id to the
 * item's drag events if io.sentry.config.a_2.x returns non-null.
 */
package app.lazylist

import androidx.compose.ui.input.pointer.PointerInputScope

class FetchAndReportLambda(val state: LazyListItemState) {
    suspend fun invoke(scope: PointerInputScope) {
        val down = scope.awaitPointerEventScope { with(WithMainContextLambda()) { invoke() } }
        val start = io.sentry.config.a_2.x(scope, down)
        if (start != null) {
            // trySend does not suspend. If the channel cannot take the event, the event is
            // dropped.
            state.dragEvents.trySend(DragStart(down.id))
        }
    }
}
