// The app's merged lambda classes of package T8 under their shrunk names (kind D), written from their call sites in
// app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt.
@file:Suppress("UNCHECKED_CAST")

package T8

import R.composeOn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.util4.TripDetailsHelper
import ralteria.commonModels.XSurcharge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import app.factory.TripUi
import app.taxi.util.TaxiActions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import pl.seldetix.ralteria.R.string
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Restarts TripUi.DestinationField. */
class o_2(val model: AppViewModel, val onAction: () -> Any?, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? = TripUi.DestinationField(model, onAction, composer as Composer, R.d.V(changed or 1))
}

/** Restarts TripUi.NoPricesPanel. */
class p_2(val model: AppViewModel, val state: MutableState<*>, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? = TripUi.NoPricesPanel(model, state, composer as Composer, R.d.V(changed or 1))
}

/** A counter's step: the meter summary switches between its two views (kind 1), the map fits the route again (kind 0). */
class q_2(val state: MutableIntState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.intValue = if (kind == 1) 1 - state.intValue else state.intValue + 1
        return Unit
    }
}

/** Another price list chosen on the price page: the trip's price is asked for anew. */
class t_2(val model: AppViewModel, val completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(index: Any?, name: Any?): Any? = model.scope.launch { TaxiActions.calculatePrice(model) }
}

/** The price page's last button: back to the calculated prices when a contract price is shown ([flagged]), else a contract price. */
class u_2(val flagged: Ref.BooleanRef, val rotation: Float) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) {
        Text(stringResource(if (flagged.element) string.price_calculated else string.price_contract), Modifier.rotate(rotation))
    }
}

/** The surcharges dialog dismissed: nothing is changed. */
class j(val onClose: (Any?, Any?, Any?, Any?) -> Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = onClose(false, 0, 0.0, null)
}

/**
 * The discounts and surcharges dialog: a checkbox per surcharge the trip may take ([surcharges], those chosen in [selected]),
 * the percentage and the amount of discount; OK hands all three to [onClose] (percentage, amount, surcharges) when [valid].
 */
class m_2(
    val onClose: (Any?, Any?, Any?, Any?) -> Any?, val surcharges: List<*>?, val mode: MutableState<*>, val percent: MutableState<TextFieldValue>,
    val amount: MutableState<TextFieldValue>, val zero: MutableState<*>, val selected: MutableState<*>, val initialPercent: Int,
    val initialAmount: Double, val initialSurcharges: List<*>, val valid: State<*>, val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) {
        val chosen = selected as MutableState<List<XSurcharge>>
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
                Text(stringResource(string.surcharges_and_discounts), style = MaterialTheme.typography.titleLarge)
                surcharges.orEmpty().forEach { item ->
                    val surcharge = item as XSurcharge
                    TripDetailsHelper.SurchargeCheckboxRow(surcharge, surcharge in chosen.value,
                        { checked: Any? -> chosen.value = if (checked == true) chosen.value + surcharge else chosen.value - surcharge }, currentComposer, 0)
                }
                OutlinedTextField(percent.value, { percent.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(string.discount_percent)) },
                    singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                OutlinedTextField(amount.value, { amount.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(string.discount_amount)) },
                    singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
                Row(Modifier.fillMaxWidth(), Arrangement.End) {
                    TextButton({ onClose(false, 0, 0.0, null) }) { Text(stringResource(android.R.string.cancel)) }
                    TextButton({
                        onClose(true, percent.value.text.toIntOrNull() ?: 0, amount.value.text.replace(',', '.').toDoubleOrNull() ?: 0.0, chosen.value)
                    }, enabled = valid.value == true) { Text(stringResource(android.R.string.ok)) }
                }
            }
        }
    }
}
