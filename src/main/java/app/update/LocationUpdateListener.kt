/*
 * Turns platform location callbacks into CarLocation values, emitted without suspending into the
 * helper's visible flow. Each value carries the provider enabled flag last set by the provider
 * callbacks.
 */
package app.update

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import app.location.EditTextHelper
import app.models.CarLocation
import ralteria.commonModels.XPoint

class LocationUpdateListener(
    val owner: EditTextHelper,
) : LocationListener {

    /** Whether the location provider is enabled. */
    private var enabled = true

    override fun onLocationChanged(location: Location) {
        // Speed arrives in m/s and is scaled to km/h, so 10 m/s becomes 36 km/h.
        owner.visible.tryEmit(
            CarLocation(
                location = XPoint(
                    longitude = location.longitude,
                    latitude = location.latitude
                ),
                time = location.time,
                bearing = location.bearing,
                accuracy = location.accuracy,
                speed = location.speed * 3.6f,
                enabled = enabled
            )
        )
    }

    override fun onProviderDisabled(provider: String) {
        // Provider switches emit a value with only the flag set, so consumers see the change even
        // without a fix.
        enabled = false
        owner.visible.tryEmit(
            CarLocation(
                enabled = enabled
            )
        )
    }

    override fun onProviderEnabled(provider: String) {
        enabled = true
        owner.visible.tryEmit(
            CarLocation(
                enabled = enabled
            )
        )
    }

    /**
     * Status changes are ignored.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }
}
