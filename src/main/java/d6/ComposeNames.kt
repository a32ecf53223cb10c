// Shrunk names of d6 (Compose resources and merged helpers), mapped to the library.
package d6

import R.composeOn
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object g_2 {
    @JvmStatic fun b0(id: Int, composer: Composer): String = composeOn(composer) { stringResource(id) }
}
