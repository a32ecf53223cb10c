// Shrunk names of D5, a class the shrinker merged library helpers into, mapped to the library.
package D5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

object a_2 {
    @JvmStatic fun P(modifier: Modifier, scale: Float) = modifier.scale(scale)
    @JvmStatic fun B() = Icons.Filled.Email
}
