// The app's merged lambda classes of package N8 under their shrunk names (kind D), with the kinds that
// app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt construct, written from those call sites.
@file:Suppress("UNCHECKED_CAST")

package N8

import R.composeOn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.ui.unit.dp
import app.models.PriceState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.factory.TripUi
import app.util.AppUtils
import app.ui.dialogs.ViewModelAction2
import app.ui3.XBlikDialogState
import app.util4.TripDetailsHelper
import pl.seldetix.ralteria.R.string
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.PaymentMethod

/** The driver's actions on the trip pages and the menu, picked by the kind: the first-commit app/trip/actions/ViewModelAction.kt. */
typealias a_2 = app.trip.actions.ViewModelAction

/** Restarts TripUi.TripScreen. */
class b_2(val model: AppViewModel, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = TripUi.TripScreen(model, composer as Composer, R.d.V(this.changed or 1))
}

/** Restarts the screen [kind] picks with the same model (app/trip/actions/ViewModelPairAction.kt holds these under its readable name). */
class c_2(val model: AppViewModel, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as Composer
        val flags = R.d.V(changed or 1)
        return when (kind) {
            2 -> TripUi.PaymentScreen(model, c, flags)
            13 -> AppUtils.aboutScreen(model, c, flags)
            14 -> TripDetailsHelper.MenuItems(model, c, flags)
            15, 16 -> TripDetailsHelper.SummarySection(model, c, flags)
            17 -> TripDetailsHelper.RefreshableContent(model, c, flags)
            else -> TripDetailsHelper.InfoSection(model, c, flags)
        }
    }
}

/** The trip page's main part: the meter's pause and resume (the page starts the meter as it opens, U8.h_2, and its finish, U8.f_2, leads to payment). */
class d(val model: AppViewModel, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) { TripScreenControls(model) }
}

/** The keyboard's done on a payment field: the e-mail and phone move on to the next field, the tax id closes the keyboard. */
class e_2(val focusManager: FocusManager, val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = if (kind == 3) focusManager.clearFocus() else focusManager.moveFocus(FocusDirection.Down)
}

/** A click on a page that opens [state]'s dialog or goes on: the first-commit app/trip/actions/ScreenActionHandler.kt. */
fun f_2(model: AppViewModel, state: MutableState<*>, kind: Int) = app.trip.actions.ScreenActionHandler(model, state as MutableState<Any?>, kind)
fun f_2(state: MutableState<*>, model: AppViewModel, kind: Int) = app.trip.actions.ScreenActionHandler(state as MutableState<Any?>, model, kind)

/** The payment page's two buttons (the finish without a receipt, the receipt issued): the first-commit app/trip/actions/CompleteTripAction.kt. */
fun k_2(model: AppViewModel, dialogState: MutableState<*>, phone: MutableState<TextFieldValue>, email: MutableState<TextFieldValue>,
        method: MutableState<*>, taxId: MutableState<TextFieldValue>, invoice: MutableState<Boolean>) =
    app.trip.actions.CompleteTripAction(model, dialogState as MutableState<Any?>, phone as MutableState<Any?>, email as MutableState<Any?>,
        method as MutableState<Any?>, taxId as MutableState<Any?>, invoice as MutableState<Any?>)
fun k_2(phone: MutableState<TextFieldValue>, email: MutableState<TextFieldValue>, model: AppViewModel, method: MutableState<*>,
        taxId: MutableState<TextFieldValue>, invoice: MutableState<Boolean>, meterPrice: MutableState<Boolean>) =
    app.trip.actions.CompleteTripAction(phone as MutableState<Any?>, email as MutableState<Any?>, model, method as MutableState<Any?>,
        taxId as MutableState<Any?>, invoice as MutableState<Any?>, meterPrice as MutableState<Any?>)

/** Picks the payment method [kind] (cash, card, BLIK) unless the buttons are [locked]. */
class l_2(val locked: Boolean, val state: MutableState<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (!locked) (state as MutableState<PaymentMethod>).value = PaymentMethod.entries[kind]
        return Unit
    }
}

/** Kind 0 opens the BLIK dialog that [state] holds; kind 15, the choose dialog dismissed: hidden, with nothing chosen. */
class m_2(val state: MutableState<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 15) (state as MutableState<Any?>).value = X8.M_2(null, false, 0, null, null, 61)
        else (state as MutableState<XBlikDialogState>).value = XBlikDialogState.copy(state.value, true)
        return Unit
    }
}

/** A field's new value into [state]: the tab and option rows give an index, the focus a FocusState. */
class n_2(val state: MutableState<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (state as MutableState<Any?>).value = when (kind) {
            0, 2 -> value == 1
            7 -> (value as FocusState).isFocused
            else -> value
        }
        return Unit
    }
}

/** Restarts TripUi.PaymentMethodSelector. */
class o_2(val model: AppViewModel, val state: MutableState<*>, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? = TripUi.PaymentMethodSelector(model, state, composer as Composer, R.d.V(changed or 1))
}

/** Restarts TripUi.PaymentOptionButton. */
class q_2(val modifier: Modifier, val selected: Boolean, val icon: ImageVector, val label: String, val onClick: () -> Any?, val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        TripUi.PaymentOptionButton(modifier, selected, icon, label, onClick, composer as Composer, R.d.V(changed or 1))
}

/** The tax id typed: without one no invoice can be asked for. */
class r_2(val invoice: MutableState<Boolean>, val taxId: MutableState<TextFieldValue>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        taxId.value = value as TextFieldValue
        if (value.text.isEmpty()) invoice.value = false
        return Unit
    }
}

/** A payment option's face: [icon] over [label], in [color]. */
class s_2(val color: Long, val icon: ImageVector, val label: String) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, null, tint = Color(color.toULong()))
            Text(label, color = Color(color.toULong()))
        }
    }
}

/** The payment page's price tabs (kind 0) and the start page's permission panel (kind 1): the first-commit app/trip/actions/MainScreenLambda.kt. */
typealias t_2 = app.trip.actions.MainScreenLambda

/** After the order went to the X-Terminal app: the first-commit app/trip/actions/RefreshStatusCoroutine.kt. */
fun u_2(sending: MutableState<Boolean>, finishVisible: MutableState<Boolean>, completion: Any?, model: AppViewModel) =
    app.trip.actions.RefreshStatusCoroutine(sending, finishVisible, model)

/** Pauses and resumes the meter of the trip under way. */
@Composable
private fun TripScreenControls(model: AppViewModel) {
    val meter = model.fareController
    Row(Modifier.fillMaxWidth().padding(8.dp), Arrangement.spacedBy(8.dp)) {
        when (meter.getState().state) {
            PriceState.Works -> Button({ meter.pause() }, Modifier.weight(1f)) { Text(stringResource(string.odo_pause)) }
            PriceState.Paused -> Button({ meter.resume() }, Modifier.weight(1f)) { Text(stringResource(string.odo_resume)) }
            else -> {}
        }
    }
}
