// The surcharges dialog's (app/dialog/PriceScreen.kt) switches, written from its calls.
package handlers

import androidx.compose.runtime.MutableState

/** Kind 4: the dialog's choice picked ([index] 0, an increase; 1, a discount). */
class StateUpdater(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // Only index 0 stores true; 1, any other value or null stores false.
        state.value = index == 0
        return Unit
    }
}

/** The discount's field switched: from the percentage to the amount (kind 7), from the amount to the percentage (kind 8). */
class StateToggle(val state: MutableState<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The kind decides the value, not the old state: kind 8 stores true and any other kind
        // stores false, so repeated calls keep the same value.
        state.value = kind == 8
        return Unit
    }
}
