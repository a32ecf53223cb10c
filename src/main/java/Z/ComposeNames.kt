// Shrunk names of androidx.compose.runtime.internal (composable lambdas), mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Z

import R.composeOn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * Passes the three arguments, the composer and the changed flags straight to ComposableLambda's
 * five-parameter invoke.
 */
fun ComposableLambda.a(p1: Any?, p2: Any?, p3: Any?, composer: Composer, changed: Int) = invoke(p1, p2, p3, composer, changed)

object b_2 {
    // Keeps one lambda per call site across recompositions and updates it with block, so callers
    // hold a stable reference. true marks it as tracking.
    @JvmStatic fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composeOn(composer) { rememberComposableLambda(key, true, block) }
}
