/*
 * Opens the system overlay-permission screen for this app's own package; FLAG_ACTIVITY_NEW_TASK
 * lets it start from a context that is not an activity, such as a service.
 */
package system

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Tasks started from a context: the system screen granting this app the overlay (draw over other apps) permission. */
object ContextTasks {
    fun launch(context: Context) = context.startActivity(
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
