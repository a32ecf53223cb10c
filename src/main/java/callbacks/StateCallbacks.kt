// The version history dialog's list (app/ui3/DialogBodyContent.kt builds it), written from that call (kind D).
package callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.models.RemoteParameters

/** Kind 12: each version of [remote]'s history, with its changes under it. */
class StateCallbacks(val remote: RemoteParameters?, val kind: Int, val state: MutableState<*>) : (LazyListScope) -> Unit {
    /**
     * Runs inside the lazy list's content builder and adds every item in one pass.
     */
    override fun invoke(scope: LazyListScope) {
        // A null remote or a null history both become an empty list, so the dialog shows no rows
        // instead of failing.
        remote?.history.orEmpty().forEach { entry ->
            scope.item { Text(entry.version, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium) }
            // Each version adds one title item followed by one bullet row per change, in the order
            // the history and its info list hold them.
            scope.items(entry.info) { Text("• $it") }
        }
    }
}
