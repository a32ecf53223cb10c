/*
 * A checkbox callback that builds a new list instead of changing the old one, so assigning it to
 * the state is what publishes the change.
 */
package callbacks

import androidx.compose.runtime.MutableState

/** A surcharge's checkbox in the surcharges dialog (kind 10): checked, [item] joins the [chosen] ones; unchecked, it leaves them. */
class SelectionCallback(val item: Any?, val kind: Int, val chosen: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(checked: Any?): Any? {
        val list = chosen.value as List<*>
        // Only a Boolean true adds the item, and null counts as unchecked; minus drops just the
        // first equal element.
        chosen.value = if (checked == true) list + item else list - item
        return Unit
    }
}
