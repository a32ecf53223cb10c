// Shrunk names of androidx.compose.ui.layout, mapped to the library.
package A0

import androidx.compose.ui.layout.MeasurePolicy

/**
 * Gives Compose's layout measure policy a package name.
 */
typealias G_2 = MeasurePolicy
