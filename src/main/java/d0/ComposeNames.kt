// Shrunk names of androidx.compose.ui (Modifier, Alignment), mapped to the library.
package d0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext

typealias p_2 = Modifier
object m_2 {
    /**
     * The empty Modifier, where a chain starts.
     */
    @JvmField val a: Modifier = Modifier
}

/**
 * Keeps the order of the chain: this modifier's elements come before those of other.
 */
fun Modifier.i(other: Modifier): Modifier = then(other)

object a_2 {
    // Resolves composed modifiers against the given composer, so it must be called while that
    // composer is composing.
    @JvmStatic fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/**
 * Each letter is fixed to one Alignment constant, and changing one changes every caller that uses
 * that letter.
 */
object b_2 {
    @JvmField val n = Alignment.TopStart
    @JvmField val p = Alignment.TopEnd
    @JvmField val q = Alignment.CenterStart
    @JvmField val r = Alignment.Center
    @JvmField val w = Alignment.Top
    @JvmField val x = Alignment.CenterVertically
    @JvmField val z = Alignment.Start
    @JvmField val A = Alignment.CenterHorizontally
    @JvmField val B = Alignment.End
}

/** Compose ui's file class of its Android composition locals (AndroidCompositionLocals.android.kt), which Kotlin can't name: b is LocalContext. */
object AndroidCompositionLocals_androidKt {
    @JvmField val b = LocalContext
}
