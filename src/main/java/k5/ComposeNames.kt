// Shrunk names of k5 (androidx.compose.foundation scrolling), mapped to the library.
package k5

import R.composeOn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer

object f_2 {
    @JvmStatic fun p(composer: Composer) = composeOn(composer) { rememberScrollState() }
}
