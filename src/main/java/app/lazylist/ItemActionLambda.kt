/*
 * An item action chosen by id. Ids 0 and 1 reset the state and return Unit, 2 reports whether
 * current is non-null, and all others return count.
 */
package app.lazylist

class ItemActionLambda(val state: LazyListItemState, val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                state.reset()
                Unit
            }
            1 -> {
                state.reset()
                Unit
            }
            2 -> state.current() != null
            else -> state.count()
        }
    }
}
