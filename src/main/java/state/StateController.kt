/*
 * Keeps three values in Compose mutable state so the composables reading them redraw on change;
 * the setters write loading and keepScreenOn, and state starts at UIState.LoadingState.
 */
package state

import androidx.compose.runtime.mutableStateOf
import pl.seldetix.ralteria.viewmodels.AppViewModel
import uistate.UIState

/** Screen-wide state the pages follow: a pending action's loading flag, keep-screen-on and what shows before a session. */
class StateController(val model: AppViewModel) {
    val loading = mutableStateOf(false)
    val keepScreenOn = mutableStateOf(false)
    val state = mutableStateOf(UIState.LoadingState)

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setKeepScreenOn(value: Boolean) {
        keepScreenOn.value = value
    }
}
