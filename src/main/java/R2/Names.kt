// Shrunk names of R2, a class the shrinker merged small helpers into, mapped to what each does.
package R2

object w0_2 {
    /**
     * Joins the two strings in order, first then second, with no separator.
     */
    @JvmStatic fun k(first: String, second: String) = first + second
}
