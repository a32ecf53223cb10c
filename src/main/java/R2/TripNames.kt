// Package R2's string helper under its shrunk name, mapped to the language.
package R2

object w0_2 {
    @JvmStatic fun k(first: String, second: String) = first + second
}
