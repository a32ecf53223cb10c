// The invented package units (androidx.compose.ui.unit) for Java callers: a boxed Dp and Density's toDp.
@file:JvmName("DpValue")

package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Returns the Dp boxed as Any, since Dp is an inline value class.
 */
fun box(value: Float): Any = value.dp
/**
 * At density 2, 10 px gives 5f.
 */
fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }
