/*
 * Drops the characters that accepts refuses and moves the selection to match, by counting the kept
 * characters that lie before each end of the selection.
 */
package filters

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.dialogs.TextInputFilter

/** Keeps only the characters [accepts] lets through; [name] says which field it filters. */
abstract class CharFilterBase(val name: String) : TextInputFilter {
    abstract fun accepts(c: Char): Boolean

    /** The cursor and selection move back by the characters dropped before them. */
    override fun filter(value: TextFieldValue): TextFieldValue {
        val text = value.text
        // For example, "a1b2" accepting only digits, with the cursor at 3, gives "12" with the
        // cursor at 1.
        fun kept(end: Int) = (0 until end).count { accepts(text[it]) }
        return value.copy(
            text = text.filter { accepts(it) },
            selection = TextRange(kept(value.selection.start), kept(value.selection.end)),
            composition = null
        )
    }
}
