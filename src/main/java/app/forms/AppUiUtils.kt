/*
 * Holds logging through Sentry breadcrumbs, the settings page entry points, and a radio-choice
 * list built from rows, where each row decides on its own whether it is selected and whether it
 * draws a divider.
 */
package app.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import io.sentry.Breadcrumb
import io.sentry.Sentry

/** Small helpers of the app's screens and services. */
object AppUiUtils {
    /** The add-comment icon (app/dialog/IconContent.java's third kind), built once. */
    @JvmField var searchIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Leaves a trail of what the app did, under the area [tag], for Sentry reports. */
    fun log(tag: String, message: String) {
        // The breadcrumb's category is the tag, so the trail in a report can be grouped by area;
        // the breadcrumb travels with the next event Sentry captures.
        Sentry.addBreadcrumb(Breadcrumb(message).apply { category = tag })
    }

    /**
     * Does the same as log: it only adds a breadcrumb and captures no event of its own.
     */
    @JvmStatic
    fun reportError(tag: String, message: String) = log(tag, message)

    /**
     * Removes only leading and trailing whitespace; inner spaces stay.
     */
    fun normalize(text: String) = text.trim()

    /** What shows once the session's content is ready: the settings confirmation page. */
    @androidx.compose.runtime.Composable
    fun settingsContent(model: pl.seldetix.ralteria.viewmodels.AppViewModel) = app.util4.TripDetailsHelper.settingsContent(model)

    /** The same page, under the name and the form its compiled restart lambda (app.ui2.ScreenUpdateAction, kind 0) calls. */
    @Composable
    @JvmStatic
    fun SettingsContent(model: pl.seldetix.ralteria.viewmodels.AppViewModel, flag: Boolean = false) = settingsContent(model)

    /** Row [index] of [itemCount] choices: a radio button marked when it is [selectedIndex], in [color], then [label]; a click picks it. */
    @Composable
    @JvmStatic
    fun SelectionRow(
        modifier: Modifier = Modifier, index: Int, enabled: Boolean, selectedIndex: Int, itemCount: Int, color: Long,
        onSelect: (Int) -> Unit, label: @Composable () -> Any?,
    ) = Column(modifier) {
        // The whole row is the click target, so a tap anywhere on it calls onSelect with this
        // row's index; when enabled is false the row takes no clicks.
        Row(Modifier.fillMaxWidth().selectable(index == selectedIndex, enabled) { onSelect(index) }, verticalAlignment = Alignment.CenterVertically) {
            // The button's own onClick is null, so clicks go to the row; color is Compose's packed
            // Color value, not an ARGB int.
            RadioButton(index == selectedIndex, null, enabled = enabled, colors = RadioButtonDefaults.colors(selectedColor = Color(color.toULong())))
            label()
        }
        // A divider goes under every row but the last: with itemCount 3, rows 0 and 1 get one and
        // row 2 does not.
        if (index < itemCount - 1) HorizontalDivider()
    }

    /** [items] as one choice each, the one at [selectedIndex] marked; [onSelect] gets the index clicked. */
    @Composable
    @JvmStatic
    fun SelectionGroup(
        modifier: Modifier = Modifier, items: List<*>, enabled: Boolean, selectedIndex: Int, itemCount: Int, color: Long,
        onSelect: (Int) -> Unit,
    ) = Column(modifier) {
        // Each item shows its toString(); dividers follow itemCount, not items.size.
        items.forEachIndexed { index, item -> SelectionRow(Modifier, index, enabled, selectedIndex, itemCount, color, onSelect) { Text(item.toString()) } }
    }

    /** A one-line text field bound to [value]; [onFocusChange] hears when it gains or loses focus. */
    @Composable
    @JvmStatic
    fun TextInputField(modifier: Modifier = Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, onFocusChange: (Boolean) -> Unit) =
        OutlinedTextField(value, onValueChange, modifier.onFocusChanged { onFocusChange(it.isFocused) }, singleLine = true)
}
