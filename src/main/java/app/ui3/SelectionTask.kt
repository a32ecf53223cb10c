/*
 * A coroutine body that passes the chosen list entry and the view model to a callback, and skips
 * the call when the entry equals the current value.
 */
package app.ui3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The row chosen in the choose dialog that app/trip/actions/CreateTripAction.kt's kind 1 opens (ConnectionCloser's kind 0
 * launches it, written from that call): the [index]th of [items], unless it is the [current] one already, goes with the model
 * to [onSelect].
 */
class SelectionTask(
    val items: List<*>, val index: Int, val current: String?, val model: AppViewModel, val onSelect: Function2<*, *, *>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // index must lie within items, or the access throws IndexOutOfBoundsException.
        val chosen = items[index]
        // Entries equal to current are skipped, including a null entry when current is null.
        if (chosen != current) (onSelect as (Any?, Any?) -> Any?)(model, chosen)
    }
}
