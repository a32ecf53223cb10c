// Shrunk names of p6, a class the shrinker merged library helpers into, mapped to the library.
package p6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit

object b_2 {
    @JvmStatic fun B() = Icons.Filled.Edit
}
