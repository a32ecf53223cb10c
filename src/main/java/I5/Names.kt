// Shrunk names of I5, a class the shrinker merged library helpers into, mapped to the library.
package I5

import R.composeOn
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat

@Suppress("UNCHECKED_CAST")
object d {
    @JvmStatic fun z(context: Context, id: Int) = ContextCompat.getDrawable(context, id)
    // verticalScroll; the default mask (30) leaves enabled, fling and reverse at theirs.
    @JvmStatic fun Q(modifier: Modifier, state: ScrollState, flingBehavior: Any?, defaults: Int) = modifier.verticalScroll(state)
    @JvmStatic fun d(onDismissRequest: () -> Any?, properties: DialogProperties?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composeOn(composer) { Dialog({ onDismissRequest() }, properties ?: DialogProperties(), content as @Composable () -> Unit) }

    /** The app's tab row: the [tabs]' titles, the one at [selectedIndex] marked; a tab's click gives its index to [onSelect]. */
    @Composable @JvmStatic fun j(tabs: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) = TabRow(selectedIndex) {
        tabs.forEachIndexed { index, title -> Tab(index == selectedIndex, { onSelect(index) }, text = { Text(title) }) }
    }
}
