// Shrunk names of androidx.compose.ui.unit, mapped to the library.
package X0

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

typealias e_2 = Dp
typealias k_2 = LayoutDirection

object a_2 {
    /**
     * Constraints is one packed Long, so wrapping it reads a bound without allocating. An
     * unbounded maximum comes back as Constraints.Infinity.
     */
    @JvmStatic fun g(constraints: Long) = Constraints(constraints).maxHeight
    @JvmStatic fun h(constraints: Long) = Constraints(constraints).maxWidth
    @JvmStatic fun i(constraints: Long) = Constraints(constraints).minHeight
    @JvmStatic fun j(constraints: Long) = Constraints(constraints).minWidth
}
/**
 * The raw float in dp units.
 */
val Dp.n get() = value
