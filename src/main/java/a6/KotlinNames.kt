// Shrunk names of kotlin.collections, mapped to the library.
package a6

/**
 * One shared empty list typed List<Nothing>, so it fits any element type.
 */
object w_2 { val n = emptyList<Nothing>() }

object o_2 {
    /**
     * Throws NoSuchElementException on an empty list, as last() below does.
     */
    @JvmStatic fun <T> N0(list: List<T>) = list.first()
    @JvmStatic fun <T> V0(list: List<T>) = list.last()
    /**
     * With bit 0 of default set, the separator argument is ignored and ", " is used; otherwise a
     * null separator throws at !!, while a null prefix or postfix becomes empty.
     */
    @JvmStatic fun T0(items: Iterable<*>, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, default: Int) =
        items.joinToString(if (default and 1 != 0) ", " else separator!!, prefix ?: "", postfix ?: "", transform = transform)
}

object p_2 {
    @JvmStatic fun o0(list: List<*>) = list.lastIndex
    @JvmStatic fun <T> p0(vararg elements: T) = listOf(*elements)
    /**
     * The list is backed by the array, so later writes to the array show through it.
     */
    @JvmStatic @JvmName("p0Array") fun <T> p0(elements: Array<T>) = elements.asList()
}
