// Shrunk names of this library package (AnimatedVisibility), mapped to the library.
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.animation

import R.composeOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun b(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition?, label: String?, content: Any,
                     composer: Composer, changed: Int, default: Int) = composeOn(composer) {
        // A null modifier becomes Modifier, and a null exit becomes fadeOut() + shrinkOut();
        // content goes through R.withReceiver to get the AnimatedVisibilityScope receiver
        // AnimatedVisibility expects.
        AnimatedVisibility(visible, modifier ?: Modifier, enter, exit ?: fadeOut() + shrinkOut(), content = R.withReceiver<AnimatedVisibilityScope>(content))
    }
}
