// Shrunk names of androidx.compose.material3.pulltorefresh, mapped to the library.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package P

import R.composeOn
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object h_2 {
    /**
     * The state is remembered across recompositions of the caller. Because
     * rememberPullToRefreshState is composable, it only runs through the given composer.
     */
    @JvmStatic fun d(composer: Composer) = composeOn(composer) { rememberPullToRefreshState() }
    @JvmStatic fun a(isRefreshing: Boolean, onRefresh: () -> Any?, modifier: Modifier, state: PullToRefreshState, a4: Any?, a5: Any?, content: Any,
                     composer: Composer, changed: Int) = composeOn(composer) {
        // onRefresh is wrapped so its Any? result is dropped to fit the Unit callback. content
        // goes through R.withReceiver to become the BoxScope block drawn inside the box.
        PullToRefreshBox(isRefreshing, { onRefresh() }, modifier, state, content = R.withReceiver<BoxScope>(content))
    }
}
