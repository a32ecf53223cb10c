// The app's composable under the shrunk name H5.b_2.
package H5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object b_2 {
    /** [label] in [color] (a packed Color). */
    @Composable
    @JvmStatic
    fun b(modifier: Modifier = Modifier, label: String, color: Long) = Text(label, modifier, Color(color.toULong()))
}
