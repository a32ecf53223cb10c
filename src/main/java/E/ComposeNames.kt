// Shrunk names of androidx.compose.foundation.shape, mapped to the library.
package E

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * Names Compose's circle and rounded shapes. b with a Float rounds every corner by that many dp. b
 * with an Int rounds by that percentage of the shape's smaller side, so 50 gives a pill.
 */
typealias d = RoundedCornerShape

object e_2 {
    @JvmField val a = CircleShape
    @JvmStatic fun b(size: Float) = RoundedCornerShape(Dp(size))
    @JvmStatic fun b(percent: Int) = RoundedCornerShape(percent)
}
