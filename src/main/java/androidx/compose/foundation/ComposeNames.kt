// Shrunk names of this library package (background, clickable), mapped to the library.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /**
     * The Long's bits are reused unchanged as the packed ULong value Color holds.
     */
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    /**
     * With bit 0 of default set, the click stays enabled whatever enabled says; onClick's result
     * is dropped.
     */
    @JvmStatic fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, default: Int) =
        modifier.clickable(default and 1 != 0 || enabled, onClickLabel) { onClick() }
}
