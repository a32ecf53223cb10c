package app.trip.actions

import androidx.compose.runtime.MutableState
import app.fare.FareModeState
import app.taxi.util.TaxiActions
import app.ui3.AlertDialogState
import app.ui3.BlikDialogState
import app.ui3.ChooseDialogState
import app.ui3.ReceiptViewerState

/**
 * Applies one of several fixed updates to a single dialog state, chosen by caseIndex. Most cases
 * cast the current value to one dialog type and throw if it holds another.
 */
class DialogStateAction(
    val state: MutableState<Any?>,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            // The opening is logged on the model first, then the state is replaced by a
            // copy.
            0 -> {
                (state.value as BlikDialogState).appModel.setDialogVisible("BlikDialog", false)
                state.value = BlikDialogState.copy(state.value as BlikDialogState, true)
            }
            // Cases 1, 2, 3, 5 and 7 behave identically, as do 6, 8 and 11.
            1, 2, 3, 5, 7 -> { state.value = false }
            4 -> { TaxiActions.showAlertDialog(state, 2131755128, 2131755120, null, D5.H_2(23), 80) }
            6, 8, 11 -> { state.value = true }
            9, 10 -> { io.sentry.config.a_2.j(state, (state.value as FareModeState).selection) }
            // The callback runs before the dialog is hidden, and a null onConfirm only hides it.
            12, 13 -> {
                val dialog = (state.value as AlertDialogState)
                dialog.onConfirm?.invoke()
                state.value = AlertDialogState.hide(state.value as AlertDialogState)
            }
            // Dismiss follows the same order as confirm.
            14 -> {
                val dialog = (state.value as AlertDialogState)
                dialog.onDismiss?.invoke()
                state.value = AlertDialogState.hide(state.value as AlertDialogState)
            }
            // The index is read from the current value before the call.
            15, 16 -> { u0.c_2.j(state, (state.value as ChooseDialogState).index) }
            17, 18 -> {
                state.value = ReceiptViewerState.copy(state.value as ReceiptViewerState, false, null, 6)
            }
            else -> { d6.g_2.n(state) }
        }
    }
}
