/*
 * A callable for places expecting () -> Unit. Each call raises counter by one, so anything keyed
 * on its intValue runs again.
 */
package app.ui.state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** The payment status asked for again (kind 1): [counter] counts the asks, which the status check is keyed on; [state] holds the status. */
class StateAction(val state: MutableState<*>, val counter: MutableIntState, val kind: Int) : () -> Unit {
    override fun invoke() {
        counter.intValue += 1
    }
}
