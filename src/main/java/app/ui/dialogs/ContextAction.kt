/*
 * Runs one of several context tasks chosen by kind. Kind 0 hands the context to a library call,
 * and kind 1 passes it to ContextTasks.launch. Kinds 2 and 3 both finish and remove the task when
 * the context is an Activity and otherwise do nothing. Any other kind returns the Boolean from
 * Settings.canDrawOverlays instead of Unit.
 */
package app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.provider.Settings
import system.ContextTasks

class ContextAction(@JvmField val context: Context, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                io.sentry.config.a_2.I(this.context)
                return Unit
            }
            1 -> {
                ContextTasks.launch(this.context)
                return Unit
            }
            2 -> {
                val context = this.context
                if (context is Activity) {
                    context.finishAndRemoveTask()
                }
                return Unit
            }
            3 -> {
                val context = this.context
                if (context is Activity) {
                    context.finishAndRemoveTask()
                }
                return Unit
            }
            else -> {
                val context = this.context
                return Settings.canDrawOverlays(context)
            }
        }
    }
}
