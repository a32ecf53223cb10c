// Shrunk names of I5 (androidx.compose.ui.window), mapped to the library.
@file:Suppress("UNCHECKED_CAST")

package I5

import R.composeOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object d {
    @JvmStatic fun d(onDismissRequest: () -> Any?, properties: DialogProperties?, content: Any, composer: Composer, changed: Int, default: Int) =
        composeOn(composer) { Dialog({ onDismissRequest() }, properties ?: DialogProperties(), content as @Composable () -> Unit) }
}
