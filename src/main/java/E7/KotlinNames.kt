// Shrunk names of kotlin.text, mapped to the standard library.
package E7

import androidx.compose.runtime.Composer
import app.ui.util.ListEditor

/**
 * Static forwards to Kotlin text functions, with the count or text first in the order their
 * callers pass them. y_2 composes micButton again with its click handler.
 */
object q_2 {
    /**
     * Takes at most count characters: a count above the length returns the whole text, and a
     * negative count throws.
     */
    @JvmStatic fun b1(count: Int, text: String) = text.take(count)
    /**
     * Returns the whole text when the delimiter is absent.
     */
    @JvmStatic fun Y0(text: String, delimiter: Char) = text.substringBefore(delimiter)
    @JvmStatic fun c1(text: CharSequence) = text.trim()
}

object x_2 {
    @JvmStatic fun g0(text: String, other: String) = text.equals(other, ignoreCase = true)
    /**
     * A count of 0 gives an empty string.
     */
    @JvmStatic fun j0(count: Int, text: String) = text.repeat(count)
    @JvmStatic fun k0(text: String, oldChar: Char, newChar: Char) = text.replace(oldChar, newChar)
    @JvmStatic fun n0(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}

/** An app composable composed again with its one argument (the shrinker put it here): kind 5 micButton. */
class y_2(val onClick: () -> Any?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * kind is not read here; every instance draws micButton.
     */
    override fun invoke(composer: Composer, unused: Int) = ListEditor.micButton(onClick, composer, R.d.V(changed or 1))
}
