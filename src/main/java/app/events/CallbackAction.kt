/*
 * Wraps a selection callback and one item so the pair can run later as a no-argument click.
 */
package app.events

/** A click that hands [item] to [onSelect] (kind 14: a navigation bar's item). */
class CallbackAction(val onSelect: (Any?) -> Unit, val kind: Int, val item: Any?) : () -> Unit {
    override fun invoke() = onSelect(item)
}
