// Package I5's merged class d under its shrunk name: library calls (drawables, verticalScroll, Dialog) mapped to the library,
// and the app's small form composables it holds, written from their callers (TripUi.PaymentScreen, FareScreen; kind D).
@file:Suppress("UNCHECKED_CAST")

package I5

import R.composeOn
import R.withReceiver
import androidx.core.content.ContextCompat
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Dialog
import pl.seldetix.ralteria.R

/**
 * Gathers library calls and small form composables for the payment and fare screens: a drawable
 * lookup, a vertical scroll with optional nested scrolling, a dialog, an e-mail field and three
 * tab rows. Each composable that takes a composer and a mask runs inside composeOn. It passes its
 * callbacks on as the function types the library expects, and the tab rows mark the index their
 * caller passes.
 */
object d {
    /**
     * Resolves the drawable against the context's theme; an id that names no drawable throws
     * Resources.NotFoundException.
     */
    @JvmStatic fun z(context: Context, id: Int) = ContextCompat.getDrawable(context, id)
    /** verticalScroll, after the nested-scroll [connection] when one is given. */
    @JvmStatic fun Q(modifier: Modifier, state: ScrollState, connection: Any?, default: Int) =
        (if (connection is NestedScrollConnection) modifier.nestedScroll(connection) else modifier).verticalScroll(state)

    /**
     * The dialog uses the library's default properties, so both the back key and a tap outside
     * call onDismissRequest.
     */
    @JvmStatic fun d(onDismissRequest: () -> Any?, properties: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        composeOn(composer) { Dialog({ onDismissRequest() }, content = content as @Composable () -> Unit) }

    /** The customer's e-mail field; done runs [onDone]. */
    @JvmStatic fun h(modifier: Modifier, value: TextFieldValue, onValueChange: (Any?) -> Any?, onDone: (Any?) -> Any?, composer: Composer, changed: Int,
                     default: Int) = composeOn(composer) {
        // Each edit hands the new TextFieldValue to onValueChange. The done key calls onDone with
        // the keyboard action scope, so onDone must be a function of that scope or the cast throws
        // when done is pressed.
        OutlinedTextField(value, { onValueChange(it) }, modifier, label = { Text(stringResource(R.string.payment_email)) }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            keyboardActions = KeyboardActions(onDone = { (onDone as KeyboardActionScope.() -> Unit)(this) }))
    }

    /** [count] tabs, [selected] the chosen one; a tab shows [content] for its index, and a click hands its index to [onSelect]. */
    @JvmStatic fun i(modifier: Modifier, count: Int, a2: Boolean, selected: Int, a4: Int, a5: Long, onSelect: (Any?) -> Any?, content: Any,
                     composer: Composer, changed: Int, default: Int) = composeOn(composer) {
        // A click does not move the mark: the caller must pass the new index back as selected.
        TabRow(selected, modifier) {
            // Each tab's body is content given that tab's index, for example 0 for the first tab.
            repeat(count) { index -> Tab(index == selected, { onSelect(index) }) { withReceiver<Int>(content)(index) } }
        }
    }

    /** One button per option, [selected] the chosen one; the options after the first take clicks only when [enabled]. */
    @JvmStatic fun j(modifier: Modifier, options: List<String>, enabled: Boolean, selected: Int, a4: Int, a5: Long, onSelect: (Any?) -> Any?,
                     composer: Composer, changed: Int, default: Int) = composeOn(composer) {
        // As in i, the mark follows selected, and a click only reports the index.
        TabRow(selected, modifier) {
            // The first option stays clickable even when enabled is false: with options A, B and C
            // and enabled false, only A reacts.
            options.forEachIndexed { index, option -> Tab(index == selected, { onSelect(index) }, enabled = index == 0 || enabled) { Text(option) } }
        }
    }

    /** The app's tab row: the [tabs]' titles, the one at [selectedIndex] marked; a tab's click gives its index to [onSelect]. */
    @Composable @JvmStatic fun j(tabs: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) = TabRow(selectedIndex) {
        // Titles go in the tab's text slot, so they take the tab's standard text style and
        // colours.
        tabs.forEachIndexed { index, title -> Tab(index == selectedIndex, { onSelect(index) }, text = { Text(title) }) }
    }
}
