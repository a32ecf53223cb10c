/*
 * Opens the trip's address change either at once or behind a confirm dialog, and shows a confirm
 * dialog for an accepted price. Both dialogs go through TaxiActions.showConfirmDialog with the
 * same trailing argument.
 */
package app.dialogs

import androidx.compose.runtime.MutableState
import app.taxi.util.TaxiActions
import app.ui.dialogs.ViewModelAction2
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The trip's addresses are changed (the address picker): at once, or, with a [title], after the driver confirms in the dialog
 * [state] holds. [flags] is the call's default mask.
 */
fun openPicker(model: AppViewModel, state: MutableState<Any?>, title: Int, flags: Int) {
    val change = { ViewModelAction2(model, 12)() }
    // A title of 0 runs the change straight away; any other title runs it only after the driver
    // confirms.
    if (title == 0) change() else TaxiActions.showConfirmDialog(state, title, pl.seldetix.ralteria.R.string.confirm_sure, null, change, 80)
}

object TripDialogs {
    /** Asks through the dialog [state] holds, titled [title] with [text]; the driver's confirm runs [onConfirm]. */
    @JvmStatic
    fun goAcceptedPrice(model: AppViewModel, state: MutableState<Any?>, title: Int, text: Int, onConfirm: () -> Any?) =
        TaxiActions.showConfirmDialog(state, title, text, null, onConfirm, 80)
}
