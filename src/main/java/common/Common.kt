// Parts of app/ui/util/ListEditor.kt under the names it imports from common: the message dialog's state is the system
// message dialog's (app.ui3); the rest no file held.
package common

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.util.ListEditor
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The same type as the system message dialog's state, so the two names are interchangeable.
 */
typealias MessageDialogState = app.ui3.SystemMessageDialogState

/** The back press of backHandler: runs the page's back action. */
class BackAction(val model: AppViewModel, val onBack: () -> Any?) : () -> Unit {
    override fun invoke() {
        // Whatever onBack returns is dropped; the press only runs the action.
        onBack()
    }
}

/** The mic button's icon while speech recognition is available. */
object MicButtonComposables {
    /**
     * Built once as a static field, so every caller shares this lambda; the icon has no content
     * description.
     */
    @JvmField val icon: @Composable () -> Unit = { Icon(ListEditor.createMicIcon(), null) }
}

/** Actions without inputs; [kind] picks the body. Kind 2, the message dialog's dismiss: the message stays until confirmed. */
class SimpleAction(val kind: Int) : () -> Unit {
    /**
     * Every kind has an empty body, so calling it leaves the dialog's state exactly as it was.
     */
    override fun invoke() {}
}

/** The line between the BLIK code screen's parts (app/ui3/BlikCodeScreenContent.kt). */
@Composable
fun Separator() = androidx.compose.material3.HorizontalDivider()
