/*
 * Gives each icon by its use, read from material's filled icon set.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear

/** The app's icons by use. */
object AppIcons {
    @JvmStatic val clearIcon get() = Icons.Filled.Clear
}
