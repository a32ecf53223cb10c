/*
 * A click handler that hides the version history dialog before it runs the caller's action.
 */
package app.ui3

import androidx.compose.runtime.MutableState

/** Kind 1, the version history dialog's header row (DialogBodyContent.kt builds it): the dialog [state] holds is hidden, then [onClick] runs. */
class DialogClickCallbacks(val onClick: () -> Any?, val state: MutableState<*>, val kind: Int) : () -> Unit {
    /**
     * The cast throws ClassCastException if the state holds anything but an
     * XHistoryOfVersionsDialogState.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = (state.value as XHistoryOfVersionsDialogState).copy(visible = false)
        onClick()
    }
}
