// Shrunk names of this library package (focus modifiers), mapped to the library.
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(modifier: Modifier, focusRequester: FocusRequester) = modifier.focusRequester(focusRequester)
    /**
     * The cast checks only that the object is a one-argument function, so a wrong parameter type
     * fails later, when focus changes.
     */
    @JvmStatic fun b(modifier: Modifier, onFocusChanged: Any) = modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
}
