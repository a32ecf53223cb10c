// Shrunk names of package z3 (one class R8 merged), mapped to the library.
package z3

import androidx.compose.ui.unit.sp

object b_2 {
    @JvmStatic fun Q(value: Int) = value.sp
}
