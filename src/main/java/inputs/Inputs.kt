// The number fields of the surcharges dialog (app/dialog/PriceScreen.kt), written from its calls: the text keeps only what the
// number may hold, and the field shows an error while its text is no number or [isValid] refuses it.
package inputs

import R.composeOn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Both fields share this: allowed is the set of characters the text may keep, keyboard picks the
 * soft keyboard, and parse turns the text into a number, or null when the text is no number.
 */
private fun numberField(
    modifier: Modifier, state: MutableState<TextFieldValue>, style: TextStyle, isValid: (Any?) -> Any?, label: String?, allowed: String,
    keyboard: KeyboardType, parse: (String) -> Any?, composer: Composer,
) = composeOn(composer) {
    // Parsed afresh on every recomposition, from the state's current text.
    val value = parse(state.value.text)
    // Typed characters outside allowed are dropped before the state is written. An empty field
    // never shows an error, and isValid must return exactly true for a value to pass.
    OutlinedTextField(
        state.value, { state.value = it.copy(text = it.text.filter { char -> char in allowed }) }, modifier, textStyle = style,
        label = label?.let { { Text(it) } }, isError = state.value.text.isNotEmpty() && (value == null || isValid(value) != true),
        keyboardOptions = KeyboardOptions(keyboardType = keyboard), singleLine = true,
    )
}

/** The discount's percentage: whole numbers. */
object PercentInput {
    /**
     * A number too big for an Int, such as "99999999999", parses to null and so shows an error.
     */
    @JvmStatic
    fun Field(modifier: Modifier, state: MutableState<TextFieldValue>, style: TextStyle, isValid: (Any?) -> Any?, label: String?, composer: Composer,
              changed: Int, default: Int) =
        numberField(modifier, state, style, isValid, label, "0123456789", KeyboardType.Number, { it.toIntOrNull() }, composer)
}

/** The discount's amount: a decimal comma or point allowed. */
object AmountInput {
    /**
     * A comma is read as a point, so "3,50" gives 3.5, while "1,2.3" becomes "1.2.3", which is no
     * number and shows an error.
     */
    @JvmStatic
    fun Field(modifier: Modifier, state: MutableState<TextFieldValue>, style: TextStyle, isValid: (Any?) -> Any?, label: String?, composer: Composer,
              changed: Int, default: Int) =
        numberField(modifier, state, style, isValid, label, "0123456789,.", KeyboardType.Decimal, { it.replace(',', '.').toDoubleOrNull() }, composer)
}

/** A card's border: its [width] in dp (none at 0) and its colour's [alpha]; [flags] as R8 left them. */
class BorderSpec(val width: Float, val flags: Int, val alpha: Float)
