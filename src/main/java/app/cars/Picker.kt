/*
 * Gives button fields that show a date, a 24-hour time or an address and, once tapped, open a
 * dialog to pick another. Each keeps its open flag in remembered state and reports a pick only
 * through its callback, so the shown value changes only when the caller passes the new one back.
 * Picker states are made inside the open branch, so each opening starts from the value shown, not
 * the last pick.
 */
package app.cars

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address

/** [date] as dd.MM.yyyy; when [enabled], a tap opens a date picker and the date chosen goes to [onSet]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateField(modifier: Modifier, date: LocalDate, enabled: Boolean, onSet: (LocalDate) -> Unit) {
    var open by remember { mutableStateOf(false) }
    OutlinedButton({ open = true }, modifier, enabled) {
        // The date is zero-padded to two, two and four digits, day first.
        Text("%02d.%02d.%04d".format(date.dayOfMonth, date.monthNumber, date.year))
    }
    if (open) {
        // The picker counts milliseconds at UTC midnight, so both directions use UTC; mixing in
        // the local zone could move the date by a day.
        val state = rememberDatePickerState(date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds())
        DatePickerDialog({ open = false }, {
            TextButton({
                open = false
                // Pressing OK with no date selected only closes the dialog, and dismissing the
                // dialog also sends nothing.
                state.selectedDateMillis?.let { onSet(Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date) }
            }) { Text(stringResource(android.R.string.ok)) }
        }) { DatePicker(state) }
    }
}

/** [time] as HH:mm; when [enabled], a tap opens a 24-hour time picker and the time chosen goes to [onSet]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeField(modifier: Modifier, time: LocalTime, enabled: Boolean, onSet: (LocalTime) -> Unit) {
    var open by remember { mutableStateOf(false) }
    OutlinedButton({ open = true }, modifier, enabled) { Text("%02d:%02d".format(time.hour, time.minute)) }
    if (open) {
        // true asks for the 24-hour layout, which starts at the shown hour and minute.
        val state = rememberTimePickerState(time.hour, time.minute, true)
        AlertDialog({ open = false }, {
            TextButton({
                open = false
                // The new time carries only the hour and minute, so the old time's seconds are
                // dropped.
                onSet(LocalTime(state.hour, state.minute))
            }) { Text(stringResource(android.R.string.ok)) }
        }, text = { TimePicker(state) })
    }
}

/** [label] and [address]; a tap lists the trip's and the recent addresses, and the one chosen goes to [onSelect]. */
@Composable
fun AddressPicker(model: AppViewModel, modifier: Modifier, address: Address, label: String, onSelect: (Address) -> Unit) {
    var open by remember { mutableStateOf(false) }
    OutlinedButton({ open = true }, modifier) { Text("$label: ${address.formatAddress()}") }
    if (open) {
        // The list is recomputed on each recomposition while the dialog is open. distinct keeps
        // the first of equal addresses, so a trip address is listed before an equal recent one.
        val addresses = (model.xTripModel().addressList + model.currentParameters().xMapLastAddresses.list).distinct()
        AlertDialog({ open = false }, { TextButton({ open = false }) { Text(stringResource(android.R.string.cancel)) } }, text = {
            Column {
                // A tapped row closes the dialog before passing its address on, and the cancel
                // button closes it with no pick.
                for (item in addresses) Text(item.formatAddress(), Modifier.clickable {
                    open = false
                    onSelect(item)
                })
            }
        })
    }
}
