// Shrunk names of kotlin.text, mapped to the standard library.
package E7

object q_2 {
    @JvmStatic fun b1(count: Int, text: String) = text.take(count)
    @JvmStatic fun Y0(text: String, delimiter: Char) = text.substringBefore(delimiter)
    @JvmStatic fun c1(text: CharSequence) = text.trim()
}

object x_2 {
    @JvmStatic fun g0(text: String, other: String) = text.equals(other, ignoreCase = true)
    @JvmStatic fun j0(count: Int, text: String) = text.repeat(count)
    @JvmStatic fun k0(text: String, oldChar: Char, newChar: Char) = text.replace(oldChar, newChar)
    @JvmStatic fun n0(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}
