/*
 * Limits field text to visible ASCII through the parent filter and, when masked, replaces it with
 * bullets.
 */
package app.ui.dialogs

import fields.CharFilterTransformation
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText as TransformedValue
import androidx.compose.ui.text.AnnotatedString as RichText

class MaskedTextTransformation(@JvmField val masked: Boolean) :
    CharFilterTransformation("#".repeat(40)) {

    override fun isAllowed(c: Char): Boolean {
        // Allows '!' through '~', so spaces, control characters and non-ASCII characters are
        // rejected.
        return '!' <= c && c < '\u007f'
    }

    override fun transform(text: RichText): TransformedValue {
        val transformed = super.transform(text)
        // when masked, every character is shown as a bullet
        return if (masked) {
            // One bullet per input character keeps both lengths equal, which is what lets the
            // identity offset mapping hold; the parent's result is returned only when not masked.
            TransformedValue(RichText("\u2022".repeat(text.text.length)), OffsetMapping.Identity)
        } else {
            transformed
        }
    }
}
