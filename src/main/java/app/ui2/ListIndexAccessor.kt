package app.ui2

class ListIndexAccessor(val items: List<*>, val kind: Int) : (Int) -> Any? {
    // Every kind only reads the entry and yields null.
    override fun invoke(index: Int): Any? {
        // Still throws for an index outside items, even though the result is dropped.
        items[index]
        return null
    }
}
