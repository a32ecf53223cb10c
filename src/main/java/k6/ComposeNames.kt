// Shrunk names of k6 (androidx.compose.foundation.lazy), mapped to the library.
@file:Suppress("UNCHECKED_CAST")

package k6

import R.composeOn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object a_2 {
    /** LazyColumn as R8 left it (without flingBehavior); [default] is the library's mask. */
    @JvmStatic fun c(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, unused: Any?, userScrollEnabled: Boolean, content: Any, composer: Composer,
        changed: Int, default: Int,
    ) = composeOn(composer) {
        // Null arguments fall back to the library's defaults: a remembered list state, no padding,
        // top arrangement and start alignment. Bit 64 of default marks userScrollEnabled as not
        // passed, so scrolling is on. Otherwise the flag decides: default 64 with false still
        // scrolls, and default 0 with false does not. content must be a LazyListScope lambda,
        // since it is cast unchecked.
        LazyColumn(
            modifier ?: Modifier, state ?: androidx.compose.foundation.lazy.rememberLazyListState(), contentPadding ?: PaddingValues(),
            verticalArrangement = verticalArrangement ?: Arrangement.Top, horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            userScrollEnabled = default and 64 != 0 || userScrollEnabled, content = content as LazyListScope.() -> Unit,
        )
    }
}
