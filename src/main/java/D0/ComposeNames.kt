// Shrunk names of androidx.compose.ui.platform, mapped to the library.
package D0

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager

object z0 {
    @JvmField val f = LocalDensity
    @JvmField val g = LocalFocusManager
}
