package display

import kotlinx.coroutines.Job
import orders.Order

/** The X-Panel's side of the page shown: the terminal's hub ([connection]), the order whose prices it is offered, and the screen job not yet sent. */
class DisplayLink(val connection: Any, private val order: Order) {
    /** The job that tells the terminal the page shown; a newer page cancels it while it waits. */
    var pendingPanel: Job? = null
    /** The id the offered prices go under (the order's request id, set when they are offered). */
    val orderId get() = order.requestId
}
