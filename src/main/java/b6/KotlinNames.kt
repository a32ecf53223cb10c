// Shrunk names of kotlin.collections.builders: b_2 is the list buildList gives, read as a List.
package b6

/**
 * Callers see the built list only through the read-only List type.
 */
typealias b_2<T> = List<T>
