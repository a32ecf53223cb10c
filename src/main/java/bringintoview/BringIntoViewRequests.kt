/*
 * Holds the requester nodes registered with one holder and passes a rectangle, possibly null, to
 * each of them in list order.
 */
package bringintoview

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect
import relocation.bringIntoView

public class BringIntoViewRequests {
    public val requesters = mutableVectorOf<BringIntoViewRequesterNode>()

    public suspend fun forEachRequest(rect: Rect?) {
        requesters.forEach { requester ->
            bringIntoView(requester, rect)
        }
    }
}
