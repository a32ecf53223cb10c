// Shrunk names of androidx.compose.ui.unit, mapped to the library.
package X0

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

typealias e_2 = Dp
typealias k_2 = LayoutDirection
