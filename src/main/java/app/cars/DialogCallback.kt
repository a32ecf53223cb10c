/*
 * Stops the app's service, then finishes the activity behind context when it is one, and returns
 * Unit. kind is stored, but every kind takes this path.
 */
package app.cars

import android.app.Activity
import android.content.Context
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * A confirmed dialog's action, picked by [kind] (written from its one caller, app/ui3/ShowDialogAction.java, which the
 * back handler TripUi.BackHandlerEffect runs): kind 5 leaves the app, its service stopped and its activity closed.
 */
class DialogCallback(val model: AppViewModel, val context: Context, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        model.stopService()
        (context as? Activity)?.finish()
        return Unit
    }
}
