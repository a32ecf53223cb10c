/*
 * Draws ListEditor's mic button on each call; its action is an ActionLambda of kind 2 over
 * launcher and context, with 0 as the changed mask.
 */
package receipt

import android.content.Context
import androidx.compose.runtime.Composer
import app.ui.util.ListEditor

/** The search field's trailing icon (kind 2): the mic button, which starts speech recognition through [launcher] (ActionLambda kind 2). */
class SpeechButtonContent(val launcher: c.g_2, val kind: Int, val context: Context) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        ListEditor.micButton(app.util2.ActionLambda(launcher, 2, context), composer, 0)
}
