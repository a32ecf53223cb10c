/*
 * Starts GPS updates once, when the helper is built, and offers a replaying shared flow for the
 * fixes. LocationUpdateListener is handed this helper so it can deliver those fixes. A permission
 * granted after construction starts nothing until a new instance is made. flow and visible are the
 * same object.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import app.models.CarLocation
import app.update.LocationUpdateListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * Follows the GPS through the system location manager, once the location permission is granted,
 * and emits each fix on [visible]; [locationManager] is null where the system has none.
 */
class EditTextHelper(model: AppViewModel) {
    /**
     * replay 1 gives a late collector the last fix. With 16 spare slots and DROP_OLDEST, tryEmit
     * never fails, and a slow collector simply loses older fixes.
     */
    val visible = MutableSharedFlow<CarLocation>(replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val flow get() = visible
    val locationManager = model.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    init {
        if (locationManager != null &&
            model.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // Asks for a fix at most once a second with no minimum distance, delivered on the main
            // thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, LocationUpdateListener(this), Looper.getMainLooper())
        }
    }
}
