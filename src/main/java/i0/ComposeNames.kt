// Shrunk names of androidx.compose.ui.focus, mapped to the library.
package i0

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

typealias g_2 = FocusManager
typealias n_2 = FocusRequester
typealias q_2 = FocusState
/**
 * True only when this node itself holds focus, not when one of its children does.
 */
fun FocusState.a() = isFocused
/**
 * Moves focus to the component this requester is attached to.
 */
fun FocusRequester.b() = requestFocus()
