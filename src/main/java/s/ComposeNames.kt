// Shrunk names of androidx.compose.animation.core, mapped to the library.
package s

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloat

typealias m_2<T> = AnimationSpec<T>

object B_2 {
    // LinearEasing returns progress unchanged; FastOutSlowInEasing accelerates quickly and then
    // settles slowly.
    @JvmField val b = androidx.compose.animation.core.LinearEasing
    @JvmField val c = androidx.compose.animation.core.FastOutSlowInEasing
}

object e_2 {
    /**
     * Remembers one infinite transition at this call site across recompositions.
     */
    @JvmStatic fun o(label: Int, composer: androidx.compose.runtime.Composer) =
        R.composeOn(composer) { androidx.compose.animation.core.rememberInfiniteTransition() }
    @JvmStatic fun e(
        transition: androidx.compose.animation.core.InfiniteTransition, target: Float,
        spec: androidx.compose.animation.core.InfiniteRepeatableSpec<Float>, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = R.composeOn(composer) { transition.animateFloat(1f, target, spec) }
    @JvmStatic fun q(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing, default: Int) =
        androidx.compose.animation.core.tween<Float>(durationMillis, delayMillis, easing)
    /**
     * Repeats the animation forever in Reverse, so a run from 1f to 0.5f eases back to 1f before
     * the next cycle instead of jumping.
     */
    @JvmStatic fun n(animation: androidx.compose.animation.core.DurationBasedAnimationSpec<Float>, default: Int) =
        androidx.compose.animation.core.infiniteRepeatable(animation, androidx.compose.animation.core.RepeatMode.Reverse)
}

/** The animated value's state, as R8 named the field that holds it. */
val <T> androidx.compose.runtime.State<T>.q get() = this
