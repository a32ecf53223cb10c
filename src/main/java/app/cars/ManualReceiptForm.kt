/*
 * Lays out the manual receipt form as a scrollable column bound to the shared uiState: two address
 * buttons, start and end date and time, amount and distance, three text fields, an invoice
 * checkbox and a cash or card choice. Most edits go through ActionHandler kinds rather than
 * straight into uiState. The date, time and number fields keep their own typed text and pass on
 * only what parses, so half-typed input stays on screen.
 */
package app.cars

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.factory.IndexedSupplier
import app.trip.actions.ViewModelAction
import app.ui3.ProgressState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeFormat
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address
import ralteria.commonModels.DateTime
import ralteria.commonModels.PaymentMethod

/**
 * The manual trip's form (PageNotClearedReceipt, the main menu's "Nowy paragon"): [uiState] set through its fields' ActionHandler
 * kinds, the addresses chosen in the app's address dialog; its confirm is ViewModelAction kind 25, which issues the receipt.
 */
@Composable
fun ColumnScope.ManualReceiptForm(model: AppViewModel) = with(uiState) {
    // Weight with fill set to false lets the column take at most the space its parent has left,
    // and the scroll keeps the lower fields reachable on short screens.
    Column(Modifier.weight(1f, false).fillMaxWidth().verticalScroll(rememberScrollState())) {
        AddressField(model, R.string.receipt_from, inputState.value, 1)
        AddressField(model, R.string.receipt_to, outputState.value, 2)
        // 18 and 19 pick the start and end DateTime shown, and edited parts go to the separate
        // date and time states passed alongside.
        DateTimeFields(R.string.receipt_start, 18, startDate, startTime)
        DateTimeFields(R.string.receipt_end, 19, endDate, endTime)
        // Only the amount has a validator; the distance field below passes null, so typing never
        // marks it in error.
        NumberField(R.string.receipt_amount, errorsState.value, ActionHandler(13))
        NumberField(R.string.receipt_length, itemsState.value, null)
        OutlinedTextField(carNumberState.value, { carNumberState.value = it }, label = { Text(stringResource(R.string.payment_phone)) })
        OutlinedTextField(ownerState.value, { ActionHandler(7)(it) }, label = { Text(stringResource(R.string.payment_tax_id)) })
        OutlinedTextField(carModelState.value, { ActionHandler(10)(it) }, label = { Text(stringResource(R.string.payment_email)) })
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkbox sends 1 or 0 to ActionHandler 8, and the same isBusy flag switches the
            // confirm label between invoice and receipt.
            Checkbox(isBusy.value, { ActionHandler(8)(if (it) 1 else 0) })
            Text(stringResource(R.string.payment_invoice))
            // The list index is the code ActionHandler 9 gets, 0 for cash and 1 for card, so
            // reordering the list changes the codes.
            listOf(PaymentMethod.Cash to R.string.payment_cash, PaymentMethod.Card to R.string.payment_card).forEachIndexed { code, (method, label) ->
                RadioButton(paymentType.value == method, { ActionHandler(9)(code) })
                Text(stringResource(label))
            }
        }
        // The button is enabled only when ActionHandler 13 returns exactly true for the current
        // amount; false, null or any other value disables it.
        Button({ ViewModelAction(model, 25)() }, enabled = ActionHandler(13)(errorsState.value.progress.doubleValue) == true) {
            Text(stringResource(if (isBusy.value) R.string.payment_issue_invoice else R.string.payment_issue_receipt))
        }
    }
}

/** An address of the trip: the app's address dialog opens on it, and the address confirmed there goes to the form (ActionHandler [kind]). */
@Composable
private fun AddressField(model: AppViewModel, label: Int, address: Address, kind: Int) =
    OutlinedButton({ model.screenState.openAddress(address) { accepted, chosen -> if (accepted) ActionHandler(kind)(chosen); true } }) {
        Column { Text(stringResource(label)); Text(address.formatAddress()) }
    }

/** The trip's start or end as IndexedSupplier [read] gives it, its date and time typed in ActionHandler's formats (kinds 3 and 5). */
@Composable
private fun DateTimeFields(label: Int, read: Int, date: MutableState<LocalDate>, time: MutableState<LocalTime>) = Row {
    // The value is read from the supplier on every recomposition, and the cast throws
    // ClassCastException if the index yields anything but a DateTime.
    val at = IndexedSupplier(read)() as DateTime
    FormattedField(Modifier.weight(1f), label, LocalDate.Format { ActionHandler(3)(this) }, at.date) { date.value = it }
    FormattedField(Modifier.weight(1f), null, LocalTime.Format { ActionHandler(5)(this) }, at.time) { time.value = it }
}

@Composable
private fun <T> FormattedField(modifier: Modifier, label: Int?, format: DateTimeFormat<T>, value: T, set: (T) -> Unit) {
    // Keyed on value, so a new value from the caller replaces whatever text was being typed.
    var text by remember(value) { mutableStateOf(format.format(value)) }
    OutlinedTextField(text, { text = it; format.parseOrNull(it)?.let(set) }, modifier, label = label?.let { { Text(stringResource(it)) } })
}

/** A number of the form (the amount, the km) in [state]'s progress; one that [valid] refuses marks the field. */
@Composable
private fun NumberField(label: Int, state: ProgressState, valid: ActionHandler?) {
    // Keyed on the state object, not its number, so a progress value changed elsewhere does not
    // refresh the text. 0.0 shows as an empty field and 12.5 as "12.5".
    var text by remember(state) { mutableStateOf(state.progress.doubleValue.takeIf { it != 0.0 }?.toString().orEmpty()) }
    OutlinedTextField(text, {
        text = it
        // A comma counts as a decimal point, so "12,5" stores 12.5; text that still does not
        // parse, blank included, stores 0.0.
        state.progress.doubleValue = it.replace(',', '.').toDoubleOrNull() ?: 0.0
        // visible is set whenever valid does not return true (for example false or null) and is
        // cleared when it does.
        if (valid != null) state.visible.value = valid(state.progress.doubleValue) != true
    }, label = { Text(stringResource(label)) }, isError = state.isActive(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
}
