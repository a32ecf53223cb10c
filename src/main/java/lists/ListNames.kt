// Kotlin's list helpers under the invented package the app's files import (kind A).
package lists

object EmptyLists {
    val emptyList: List<Nothing> = kotlin.collections.emptyList()
}

object ListUtils2 {
    /**
     * A fixed-size view over the array: writes to the array show up in the list.
     */
    fun <T> arrayToList(array: Array<T>): List<T> = array.asList()
}
