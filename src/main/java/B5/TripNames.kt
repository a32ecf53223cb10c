// Package B5's merged lambda class under its shrunk name (kind D), written from its call site in app/factory/TripUi.kt.
@file:Suppress("UNCHECKED_CAST")

package B5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import A.F_2

/** The phone field's typing: only digits and a leading '+' are kept, at most 16 of them. */
class a_2(val state: MutableState<TextFieldValue>, val kind: Int, val transformation: F_2) : (Any?) -> Any? {
    /**
     * Filters what is typed into the phone field. It keeps the characters that F_2 allows, drops
     * any '+' that is not at index 0 and keeps at most 16 characters. When nothing was removed it
     * stores the typed value unchanged, so the cursor and selection stay as typed. For example,
     * "+48+600" becomes "+48600", and the '+' counts toward the 16.
     */
    override fun invoke(value: Any?): Any? {
        val typed = value as TextFieldValue
        val kept = typed.text.filterIndexed { i, c -> transformation.isAllowed(c) && (c != '+' || i == 0) }.take(16)
        state.value = if (kept == typed.text) typed else typed.copy(text = kept)
        return Unit
    }
}
