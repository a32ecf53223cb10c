package widgets

import R.composeOn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A divider; with a [label], the label under it in [color] heads the part that follows. */
object Dividers {
    @JvmStatic
    fun Divider(modifier: Modifier?, label: String?, color: Long, composer: Composer, changed: Int, default: Int) = composeOn(composer) {
        Column(modifier ?: Modifier) {
            HorizontalDivider()
            if (label != null) {
                Text(label, Modifier.padding(vertical = 4.dp), if (default and 4 != 0) Color.Unspecified else Color(color.toULong()),
                    style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
