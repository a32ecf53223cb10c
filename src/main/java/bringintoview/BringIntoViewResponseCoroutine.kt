/*
 * Finds the nearest ancestor stored under the responder's traverse key, or falls back to a default
 * parent wrapping this node, and asks it to bring this node's layout into view. Nothing happens
 * when the responder or its node is detached. The rectangle is supplied lazily through parentRect.
 */
package bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlinx.coroutines.CoroutineScope

internal class BringIntoViewResponseCoroutine(
    private val responderNode: BringIntoViewResponderNode,
    private val parentRect: () -> Rect?,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val node = responderNode
        if (node.isAttached) {
            val parent: BringIntoViewParent? =
                if (!node.node.isAttached) {
                    null
                } else {
                    node.findNearestAncestor(BringIntoViewResponderNode.TraverseKey) as BringIntoViewParent?
                        ?: DefaultBringIntoViewParent(node)
                }
            if (parent != null) {
                parent.bringChildIntoView(node.requireLayoutCoordinates(), parentRect)
            }
        }
    }
}
