// Shrunk names of androidx.compose.ui.platform, mapped to the library.
package D0

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Holds Compose's platform composition locals as fields: density, focus manager, inspection mode,
 * configuration and context. Each field is the CompositionLocal itself, so its value is read with
 * current inside a composable.
 */
object z0 {
    @JvmField val f = LocalDensity
    @JvmField val g = LocalFocusManager
}

object M0_2 {
    @JvmField val a = LocalInspectionMode
}

/** AndroidCompositionLocals' locals under their shrunk field names (Kotlin can't name the library's file class). */
object AndroidCompositionLocals_androidKt {
    @JvmField val a = LocalConfiguration
    @JvmField val b = LocalContext
}
