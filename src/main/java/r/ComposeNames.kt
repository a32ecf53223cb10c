// Shrunk names of androidx.compose.animation's enter transitions, mapped to the library.
package r

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn

object z_2 {
    /**
     * Fades in from fadeIn's default starting alpha of zero, timed by spec.
     */
    @JvmStatic fun a(spec: FiniteAnimationSpec<Float>, default: Int) = fadeIn(spec)
}
