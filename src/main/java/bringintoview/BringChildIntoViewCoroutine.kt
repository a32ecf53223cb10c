/*
 * Queues a child's bring-into-view request on the responder and suspends the caller until that
 * request is resumed or cancelled. The child rectangle is recomputed through a LocalRectFunction
 * each time it is needed, so a waiting request's bounds follow layout changes. The new request is
 * placed among the queued ones by containment, and an animation is launched when none is running.
 * Resuming the continuation happens elsewhere, when the queue is drained.
 */
package bringintoview

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class BringChildIntoViewCoroutine(
    private val responderNode: BringIntoViewResponderNode,
    private val coordinates: LayoutCoordinates,
    private val block: () -> Rect?,
) {
    /**
     * Returns at once without queuing when the rectangle is null or already fully visible in the
     * viewport according to isMaxVisible; otherwise it suspends.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val requester = responderNode.responder
        val localRectFunction = LocalRectFunction(responderNode, coordinates, block)
        val currentRect = localRectFunction.invoke()
        if (currentRect != null && !requester.isMaxVisible(currentRect, requester.viewportSize)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val childRequest = ContentInViewNode.Request(localRectFunction, continuation)
                val queue = requester.bringChildIntoViewRequests
                // Bounds are computed again inside the suspension block; if they have become null,
                // the caller is resumed straight away and nothing is queued.
                val requestBounds = localRectFunction.invoke()
                if (requestBounds == null) {
                    continuation.resume(Unit)
                } else {
                    // A cancelled caller leaves the queue.
                    continuation.invokeOnCancellation { queue.requests.remove(childRequest) }
                    val requests = queue.requests
                    run insert@{
                        // Walk from the newest request and nest the new one behind the first
                        // request whose bounds contain it.
                        for (index in requests.indices.reversed()) {
                            val bounds = requests[index].currentBounds()
                            if (bounds != null) {
                                val intersection = requestBounds.intersect(bounds)
                                // An intersection equal to the new bounds means the new rectangle
                                // lies wholly inside the existing one, e.g. new (10,10,20,20)
                                // inside existing (0,0,100,100), so it is inserted right after
                                // that request and the walk stops.
                                if (intersection == requestBounds) {
                                    requests.add(index + 1, childRequest)
                                    return@insert
                                }
                                // When the existing rectangle is not contained in the new one
                                // either, the two do not nest, and a cancellation with this cause
                                // goes to the request at this index.
                                if (intersection != bounds) {
                                    val cause = CancellationException(
                                        "bringIntoView call interrupted by a newer, non-overlapping call"
                                    )
                                    for (position in requests.size - 1..index) {
                                        requests[index].continuation.cancel(cause)
                                    }
                                }
                            }
                        }
                        // Reached only when no queued request contains the new one; it goes to the
                        // front, which is the end the drain reaches last because draining takes
                        // from the back.
                        requests.add(0, childRequest)
                    }
                    // A running animation is left alone; this path launches one only when
                    // isAnimationRunning is false.
                    if (!requester.isAnimationRunning) {
                        requester.launchAnimation()
                    }
                }
            }
        }
    }
}
