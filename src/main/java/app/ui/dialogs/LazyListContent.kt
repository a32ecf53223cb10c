/*
 * Registers one lazy-list item per entry of items on the ListScope it receives, with keys from
 * IndexedLookup and each row drawn by LazyListItemContent, which shares the same items,
 * itemContent and seed.
 */
package app.ui.dialogs

import actions.IndexedLookup
import composable.ComposableBlock
import lazylist.ListScope

class LazyListContent(
    @JvmField val items: List<*>,
    @JvmField val itemContent: Function1<*, *>,
    @JvmField val seed: Long
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ListScope
        val items = this.items
        val size = items.size
        val keys = IndexedLookup(items, 3)
        val content = LazyListItemContent(items, this.itemContent, seed)
        scope.items(size, null, keys, ComposableBlock(-632812321, content, true))
        return Unit
    }
}
