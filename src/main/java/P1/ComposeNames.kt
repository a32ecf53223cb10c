// Shrunk names of P1, a class the shrinker merged small helpers into, mapped to what each does.
package P1

import R.H
import R.S
import R.q
import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic fun d(composer: Composer, isNode: Boolean, key: Int): Any? = composer.run { q(isNode); S(key); H() }
    /** A new path that starts with a move to ([x], [y]). */
    @JvmStatic fun c(x: Float, y: Float) = androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x, y)
}
