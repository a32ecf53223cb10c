/*
 * Index and key of a list item, whose toString labels it ItemPosition.
 */
package app.lazylist

data class ListPosition(val index: Int, val key: Any?) {
    override fun toString(): String = "ItemPosition(index=$index, key=$key)"
}
