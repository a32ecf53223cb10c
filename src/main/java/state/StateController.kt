package state

import androidx.compose.runtime.mutableStateOf
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Screen-wide flags the pages follow: a pending action's loading state and keep-screen-on. */
class StateController(val model: AppViewModel) {
    val loading = mutableStateOf(false)
    val keepScreenOn = mutableStateOf(false)

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setKeepScreenOn(value: Boolean) {
        keepScreenOn.value = value
    }
}
