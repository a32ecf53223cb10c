// The app's merged lambda classes of package T8 under their shrunk names (kind D), written from their call sites in
// app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt.
@file:Suppress("UNCHECKED_CAST")

package T8

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import ralteria.commonModels.XSurcharge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.factory.TripUi
import app.taxi.util.TaxiActions
import kotlinx.coroutines.launch
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Restarts TripUi.DestinationField (kind 0): the first-commit app/dialog/ViewModelAction.java. */
typealias o_2 = app.dialog.ViewModelAction

/** Restarts TripUi.NoPricesPanel. */
class p_2(val model: AppViewModel, val state: MutableState<*>, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Reruns NoPricesPanel with the model and state captured at its last composition, setting the
     * lowest changed bit so the call is forced.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? = TripUi.NoPricesPanel(model, state, composer as Composer, R.d.V(changed or 1))
}

/** A counter's step: the meter summary switches between its two views (kind 1), the map fits the route again (kind 0). */
class q_2(val state: MutableIntState, val kind: Int) : () -> Any? {
    /**
     * Kind 1 toggles between 0 and 1, so 0 gives 1 and 1 gives 0. Any other kind counts up, so 3
     * gives 4. Each change prompts the state's readers.
     */
    override fun invoke(): Any? {
        // The toggle is 1 minus the value, so it only alternates cleanly from 0 or 1: a stored 2
        // would give -1.
        state.intValue = if (kind == 1) 1 - state.intValue else state.intValue + 1
        // The function type returns Any?, so Unit is returned explicitly.
        return Unit
    }
}

/** Another price list chosen on the price page: the trip's price is asked for anew. */
class t_2(val model: AppViewModel, val completion: Any?) : (Any?, Any?) -> Any? {
    /**
     * Launches on the view model's scope and returns the Job without waiting. Each choice starts
     * its own coroutine, so two quick choices run two calculations side by side.
     */
    override fun invoke(index: Any?, name: Any?): Any? = model.scope.launch { TaxiActions.calculatePrice(model) }
}

/** The price page's last button's label: the first-commit app/dialog/ConfirmButtonContent.kt. */
typealias u_2 = app.dialog.ConfirmButtonContent

/** The surcharges dialog dismissed: nothing is changed (app/dialog/ActionCallback.kt, kind 0). */
typealias j = app.dialog.ActionCallback

/** The discounts and surcharges dialog: the first-commit app/dialog/PriceScreen.kt (kind 1, its card; kind 0, the card's content). */
@Suppress("UNCHECKED_CAST")
fun m_2(
    onClose: (Any?, Any?, Any?, Any?) -> Any?, surcharges: List<*>?, increase: MutableState<Any?>, percent: MutableState<TextFieldValue>,
    amount: MutableState<TextFieldValue>, percentMode: MutableState<Any?>, selected: MutableState<Any?>, initialPercent: Int,
    initialAmount: Double, initialSurcharges: List<*>, valid: State<Any?>, kind: Int,
) = app.dialog.PriceScreen(onClose, surcharges as List<XSurcharge>?, increase, percent, amount, percentMode, selected, initialPercent, initialAmount,
    initialSurcharges, valid, kind)
