// Shrunk names of androidx.compose.ui.graphics.vector, mapped to the library.
package q0

import androidx.compose.ui.graphics.vector.ImageVector

typealias e_2 = ImageVector
