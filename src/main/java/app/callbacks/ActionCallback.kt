/*
 * Re-checks the fine-location permission itself when the request result arrives, ignoring the
 * passed result, and marks the panel's permission state Denied if it is not granted.
 */
package app.callbacks

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.viewmodel.coroutines.PermissionState
import app.viewmodel.coroutines.PermissionViewModel

/** The start page's permission request answered (kind 8): without the location permission the panel shows it refused. */
class ActionCallback(val panel: PermissionViewModel, val kind: Int, val context: Context) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Only the refused case is written; when granted the state keeps its previous value.
            panel.permissionState.value = PermissionState.Denied
        }
    }
}
