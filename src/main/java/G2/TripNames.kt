// Package G2's merged class a_2 under its shrunk name: the app's price-list tabs and waiting-time dialog, written from
// their call sites in app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt (kind D).
@file:Suppress("UNCHECKED_CAST")

package G2

import R.composeOn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * Draws two pieces of the trip screen through composeOn. P shows the view model's price-list names
 * as a tab row that remembers the chosen tab and reports each choice. O shows a dialog for a
 * waiting time in minutes, which hands back the typed number or null.
 */
object a_2 {
    /** The synced price lists as tabs in [color]; choosing one hands its index and name to [onSelect]. */
    @JvmStatic fun P(modifier: Modifier, model: AppViewModel, color: Long, a3: Boolean, a4: Any?, a5: Boolean, onSelect: (Any?, Any?) -> Any?,
                     composer: Composer, changed: Int, default: Int) = composeOn(composer) {
        // Read during composition, so a change to the list of names recomposes the tabs.
        val names = model.priceListNames.value
        // The choice lives only in this composition: it starts at the first tab and is not reset
        // when the names change.
        val selected = remember { mutableIntStateOf(0) }
        // The index is clamped to the last tab, or to 0 for an empty list, so a list that shrinks
        // after a choice still gives TabRow an index it has.
        TabRow(selected.intValue.coerceAtMost(names.lastIndex.coerceAtLeast(0)), modifier, contentColor = Color(color.toULong())) {
            // A click stores the index first, then passes the index and the name to onSelect.
            names.forEachIndexed { index, name -> Tab(index == selected.intValue, { selected.intValue = index; onSelect(index, name) }) { Text(name) } }
        }
    }

    /** The waiting time dialog: [onResult] gets the minutes typed, or null when it is closed. */
    @JvmStatic fun O(model: AppViewModel, minutes: Int, onResult: (Any?) -> Any?, composer: Composer, changed: Int) = composeOn(composer) {
        // Seeded once from minutes; a later change to minutes does not reset the text while the
        // dialog stays composed.
        val text = remember { mutableStateOf(minutes.toString()) }
        // Recomputed on every recomposition: "15" gives 15, while "", "abc" and "1.5" give null.
        val value = text.value.toIntOrNull()
        // OK is enabled only for a whole number of at least 0, so "-5" keeps it disabled. A tap
        // outside, the back key and Cancel all report null.
        AlertDialog({ onResult(null) }, { TextButton({ onResult(value) }, enabled = value != null && value >= 0) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton({ onResult(null) }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(R.string.waiting_time_title)) },
            text = { OutlinedTextField(text.value, { text.value = it }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)) })
    }
}
