// Shrunk names of kotlin.collections, mapped to the library.
package a6

object w_2 { val n = emptyList<Nothing>() }
