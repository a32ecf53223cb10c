// Shrunk names of androidx.compose.ui.input.pointer, mapped to the library.
package w0

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

object o_2 {
    @JvmStatic fun c(change: PointerInputChange) = change.changedToUp()
}
