/*
 * Keeps this modifier node in its BringIntoViewRequests holder's list while it is attached and
 * removes it again on detach. The holder is read from the public requester property at attach
 * time. Reassigning requester while the node is attached does not move it between holders.
 */
package bringintoview

import androidx.compose.ui.Modifier

public class BringIntoViewRequesterNode : Modifier.Node() {
    override val shouldAutoInvalidate: Boolean
        get() = false

    public var requester: BringIntoViewRequests? = null

    override fun onAttach() {
        // Re-register with the current requester so it is listed exactly once.
        var oldRequester = this.requester
        if (oldRequester != null) {
            oldRequester.requesters.remove(this)
        }
        val newRequester = oldRequester?.requesters
        if (newRequester != null) {
            newRequester.add(this)
        }
        this.requester = oldRequester
    }

    override fun onDetach() {
        var oldRequester= this.requester
        if (oldRequester != null) {
            oldRequester.requesters.remove(this)
        }
    }
}
