// The app's merged lambda classes of package U8 under their shrunk names (kind D), written from their call sites in
// app/factory/TripUi.kt.
@file:Suppress("UNCHECKED_CAST")

package U8

import R.composeOn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.factory.TripUi
import app.taxi.util.TaxiActions
import app.trip.actions.ScreenActionHandler
import app.ui.dialogs.ViewModelAction2
import app.update.MeterController
import kotlinx.coroutines.CoroutineScope
import pl.seldetix.ralteria.R.string
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The first-commit app/dialog/PreviewSingletons.java: the cancel button's close icon. */
object b_2 {
    /**
     * Holds one shared PreviewSingletons instance as Any, so every caller refers to the same
     * object.
     */
    @JvmField val a: Any = app.dialog.PreviewSingletons.FIRST_PREVIEW
}

/** Restarts TripUi.TaximeterSummary. */
class e_2(val taximeter: MeterController, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Reruns TaximeterSummary with the taximeter captured at its last composition, with the lowest
     * changed bit set to force the call.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? = TripUi.TaximeterSummary(taximeter, composer as Composer, R.d.V(changed or 1))
}

/**
 * The trip page's scrolling part: the surcharges and discounts, the waiting time, the navigation to a stop and the way to finish
 * the trip. The waiting time and the navigation are the first-commit ScreenActionHandler's (kinds 16 and 17): they open the
 * page's waiting time dialog and, with more than two stops, its stop chooser (whose answers ViewModelCallback takes).
 */
class f_2(
    val started: MutableState<Boolean>, val waitingDialog: MutableState<Boolean>, val stopDialog: MutableState<Boolean>,
    val dialogState: MutableState<Any?>, val launched: MutableState<Boolean>, val model: AppViewModel,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The composer arrives as Any? and is cast, and the page's content runs inside composeOn with
     * it.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) {
        // The trip is read once per composition, so every row below shows the same trip.
        val trip = model.trip()
        Column(Modifier.fillMaxWidth().padding(8.dp), Arrangement.spacedBy(8.dp)) {
            // A null possibleSurcharges becomes an empty list, so this call always gets a list.
            // The current composer is passed on explicitly.
            u0.c_2.b(model, trip.possibleSurcharges ?: emptyList<Any?>(), trip.surcharges, trip.percentageDiscount, trip.quotaDiscount, false, true,
                false, H7.g_2(2, model), currentComposer, 0, 0)
            // A new handler of kind 16 is the click action, and it receives the waiting dialog
            // flag as an untyped state.
            OutlinedButton(ScreenActionHandler(model, waitingDialog as MutableState<Any?>, 16), Modifier.fillMaxWidth()) {
                // The waiting time in minutes fills the label's format argument.
                Text(stringResource(string.trip_waiting_time, trip.waitingTimeInMinutes))
            }
            // Kind 17 receives the stop dialog flag instead.
            OutlinedButton(ScreenActionHandler(model, stopDialog as MutableState<Any?>, 17), Modifier.fillMaxWidth()) {
                Text(stringResource(string.main_navigation))
            }
            // Finishing needs confirmation. The finish action sits in a lambda, so
            // ViewModelAction2 of kind 14 is built and run only when showConfirmDialog calls it,
            // never during composition.
            Button({ TaxiActions.showConfirmDialog(dialogState, string.trip_finish_title, string.confirm_sure, null, { ViewModelAction2(model, 14)() }, 80) },
                Modifier.fillMaxWidth()) { Text(stringResource(string.trip_finish)) }
        }
    }
}

/** Runs once when the trip page opens: it marks the page as shown. */
class g_2(val launched: MutableState<Boolean>, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A single state write with no suspension, so the effect ends right after.
        launched.value = true
    }
}

/** Runs once when the trip page opens: the trip under way starts (its start time and the meter), unless it already has. */
class h_2(val model: AppViewModel, val started: MutableState<Boolean>, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // started is set only after startTrip returns, so the flag stays false if startTrip throws
        // or the effect is cancelled first.
        TaxiActions.startTrip(model)
        started.value = true
    }
}
