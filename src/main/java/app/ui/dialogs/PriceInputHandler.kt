/*
 * Single-argument callback with two jobs picked by kind: submitting a password through
 * FormHelpers, or filtering, parsing and checking a numeric field edit. In the numeric case the
 * filtered text goes to textState, and parse and validator results set the ProgressState error
 * flag. While that state is not active, the parsed number, rounded to a 0.01 step, becomes its
 * progress value.
 */
package app.ui.dialogs

import R.N0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui3.NumericCharFilter
import app.ui3.ProgressState
import app.ui.settings.FormHelpers
import pl.seldetix.ralteria.viewmodels.AppViewModel

class PriceInputHandler : (Any?) -> Any {
    /** 0 = keyboard action of the password field, 1 = value change of a numeric field */
    val kind: Int
    /**
     * Holds the AppViewModel or the NumericCharFilter, and target holds the password state or the
     * ProgressState, depending on which constructor ran; invoke casts them back by kind.
     */
    val source: Any
    val target: Any
    val callback: Any?
    val textState: MutableState<TextFieldValue>

    constructor(viewModel: AppViewModel, textState: MutableState<TextFieldValue>, passwordState: MutableState<*>, extra: N0_2<*>) {
        kind = 0
        source = viewModel
        this.textState = textState
        target = passwordState
        callback = extra
    }

    constructor(filter: NumericCharFilter, inputState: ProgressState, validator: ((Double) -> Boolean)?, textState: MutableState<TextFieldValue>) {
        kind = 1
        source = filter
        target = inputState
        callback = validator
        this.textState = textState
    }

    override fun invoke(param: Any?): Any {
        when (kind) {
            0 -> {
                FormHelpers.submitPassword(source as AppViewModel, textState, target as MutableState<*>, callback as N0_2<*>)
                return Unit
            }
            else -> {
                val fieldValue = param as TextFieldValue
                val filteredValue = (source as NumericCharFilter).filter(fieldValue)
                textState.value = filteredValue
                val sanitizedValue = textState.value.text
                val inputState = target as ProgressState
                // An empty field counts as 0.0 only while inputState.enabled is true; otherwise
                // commas become dots, so "12,5" gives 12.5 and "abc" gives null.
                val parsed = if (inputState.enabled && sanitizedValue.length == 0) {
                    0.0
                } else {
                    sanitizedValue.replace(',', '.').toDoubleOrNull()
                }
                val parseFailed = parsed == null
                val errorState = inputState.visible
                errorState.value = parseFailed
                @Suppress("UNCHECKED_CAST")
                val validator = callback as ((Double) -> Boolean)?
                if (validator != null) {
                    // The validator result replaces the parse error only while the state is not
                    // active; while active, the error reflects parsing alone and progress is left
                    // unchanged.
                    if (!inputState.isActive()) {
                        errorState.value = !validator(parsed!!)
                    }
                }
                if (!inputState.isActive()) {
                    val rounded = FormHelpers.roundToStep(parsed!!, 0.01)
                    inputState.progress.doubleValue = rounded
                }
                return Unit
            }
        }
    }
}
