/*
 * Draws a system message dialog's body as a lambda taking a Composer and an Int. The body is a
 * padded surface holding the message's title, its text, and an OK button that hands the whole
 * dialog state to ListEditor.confirmMessageDialog.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import R.composeOn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.models.SystemMessage
import app.ui.util.ListEditor
import pl.seldetix.ralteria.R

/** The message dialog's content (kind 1): the message's title and text, and OK, which confirms it (confirmMessageDialog). */
class MessageDialogContent(val state: MutableState<SystemMessageDialogState>, val message: SystemMessage, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeOn(composer) {
        Surface(shape = MaterialTheme.shapes.medium) {
            // The 24 dp padding surrounds the whole column. The message text gets a further 16 dp
            // above and below, which separates it from the title and the button.
            Column(Modifier.padding(24.dp)) {
                Text(message.title, style = MaterialTheme.typography.titleLarge)
                Text(message.message, Modifier.padding(vertical = 16.dp))
                // The button is aligned to the column's end. Confirming gets the whole state
                // rather than the message, so confirmMessageDialog decides what the confirmation
                // does.
                TextButton({ ListEditor.confirmMessageDialog(state) }, Modifier.align(Alignment.End)) { Text(stringResource(R.string.dialog_ok)) }
            }
        }
    }
}
