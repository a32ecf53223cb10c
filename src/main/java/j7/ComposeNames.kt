// Shrunk names of j7 (androidx.compose.foundation's system theme), mapped to the library.
package j7

import R.composeOn
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer

object b_2 {
    /**
     * Whether the system is in dark mode; reading it recomposes the caller when the configuration
     * changes.
     */
    @JvmStatic fun t(composer: Composer) = composeOn(composer) { isSystemInDarkTheme() }
}
