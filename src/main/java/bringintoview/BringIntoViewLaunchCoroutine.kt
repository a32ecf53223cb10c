/*
 * Starts two sibling coroutines in the given scope: one queues the child rectangle with this
 * responder, and the other asks the parent to bring this node into view. Only the second Job is
 * returned, so cancelling it does not stop the first.
 */
package bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BringIntoViewLaunchCoroutine(
    private val responderNode: BringIntoViewResponderNode,
    private val coordinates: LayoutCoordinates,
    private val block: () -> Rect?,
    private val parentRect: () -> Rect?,
) {
    operator fun invoke(coroutineScope: CoroutineScope): Job {
        coroutineScope.launch {
            BringChildIntoViewCoroutine(responderNode, coordinates, block).invoke(this)
        }
        return coroutineScope.launch {
            BringIntoViewResponseCoroutine(responderNode, parentRect).invoke(this)
        }
    }
}
