/*
 * Checks and asks for Android runtime permissions from one Activity. AccessRequest handles a
 * single permission, and AccessRequestGroup asks only for those of its list that are not yet
 * granted. The answer comes back to the activity with requestCode, which defaults to 0.
 */
package access

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** One runtime permission the app needs, asked for through [activity]. */
class AccessRequest(private val activity: Activity, private val permission: String, private val requestCode: Int = 0) {
    /**
     * Compares the result with PERMISSION_GRANTED, so a denied permission gives false.
     */
    fun isGranted() = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    fun request() = ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
}

/** Several runtime permissions asked for together; only those not yet granted are asked. */
class AccessRequestGroup(private val activity: Activity, private val permissions: List<String>, private val requestCode: Int = 0) {
    /**
     * Grant state is read at call time, so a permission granted since construction is left out;
     * when all are already granted the array passed on is empty.
     */
    fun request() = ActivityCompat.requestPermissions(activity,
        permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }.toTypedArray(), requestCode)
}
