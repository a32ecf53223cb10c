// The app's theme colours under the shrunk names W8.f_2.c (the composition local) and W8.b_2 (the colours), as packed Longs.
package W8

import app.theme.AppColors
import app.theme.LocalAppColors
import k0.a

typealias b_2 = AppColors
val AppColors.d get() = dialogContainer.a
val AppColors.g get() = dialogContent.a

object f_2 {
    @JvmField val c = LocalAppColors
}
