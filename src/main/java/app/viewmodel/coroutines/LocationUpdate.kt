package app.viewmodel.coroutines

import android.location.Location
import app.models.CarLocation
import app.models.PriceState
import app.ui.settings.PriceRounding
import app.update.Analytics
import app.update.FareController
import app.update.state
import app.update.trip
import app.viewmodel.coroutines.LocationHost as AppViewModel
import ralteria.commonModels.XPriceList
import ralteria.commonModels.*

/**
 * Accepts each incoming GPS location: records the update time, feeds the location
 * into the fare calculation while a price list is set and the meter isn't in
 * [PriceState.ReadyDoWork], and publishes the location on [AppViewModel.locationFlow].
 *
 * While the meter works, an update without enough accuracy (see
 * [CarLocation.isAccurate]) switches the meter to waiting; otherwise the distance from
 * the last GPS fix is added to the distance and price once it reaches 5 meters.
 */
class LocationUpdate(
    private val viewModel: AppViewModel,
) {
    suspend fun run(gps: CarLocation) {
        val fc = viewModel.fareController
        val vm = fc.viewModel
        fc.resumedAt = System.currentTimeMillis()

        val priceList = fc.state.priceList
        // In ReadyDoWork, or with no price list, the location is still published but adds nothing
        // to the fare.
        if (priceList != null && fc.state.state != PriceState.ReadyDoWork) {
            val distanceInMeters = try {
                measureDistance(fc, priceList, gps)
            } catch (error: Throwable) {
                log(vm.trip().uidTrip, gps, fc.state.state)
                throw error
            }
            if (distanceInMeters != null) {
                addDistance(fc, priceList, gps, distanceInMeters)
            } else {
                log(vm.trip().uidTrip, gps, fc.state.state)
            }
        }

        // Published after fare handling, so observers see the location only once its distance is
        // counted.
        viewModel.locationFlow.value = gps
    }

    /**
     * Returns the distance in meters from the last GPS fix, or null when this update
     * adds no distance.
     */
    private fun measureDistance(fc: FareController, priceList: XPriceList, gps: CarLocation): Double? {
        val vm = fc.viewModel
        // Only a working meter measures distance; other states return null and are logged by the
        // caller.
        if (fc.state.state != PriceState.Works) return null

        // An inaccurate fix marks the meter restored, so the next accepted step is paid even while
        // waiting.
        if (!gps.isAccurate(18.0)) {
            fc.restored = true
            fc.setWaiting(true, false)
            return null
        }

        // In single mode the speed alone decides waiting: below the threshold the time is charged
        // instead.
        if (priceList.xDrogomierz.dualMode.not()) {
            fc.setWaiting(
                gps.speed < priceList.xDrogomierz.thresholdSpeedForTimeCharge,
                false,
            )
        }

        val oldGpsLocation = fc.state.lastGPS
        // The first valid fix only becomes the reference point; no distance is counted from it.
        if (!oldGpsLocation.isValid()) {
            fc.setState(
                fc.state.copy(
                    lastGPS = gps.location,
                    lastGPSDate = PriceRounding.now(),
                ),
            )
            return null
        }

        val old = gps.location
        val distanceInMeters = if (oldGpsLocation.isValid() && old.isValid()) {
            val f = FloatArray(1)
            Location.distanceBetween(
                oldGpsLocation.latitude, oldGpsLocation.longitude,
                old.latitude, old.longitude,
                f,
            )
            f[0].toDouble()
        } else {
            0.0
        }

        Analytics.log(
            Analytics.tracker(),
            "xD GPS",
            "uidTrip:${vm.trip().uidTrip}, lastDistance:$distanceInMeters, gps:$gps",
        )
        return distanceInMeters
    }

    /** Adds a measured step to the distance and price; failures here are rethrown without logging. */
    private fun addDistance(fc: FareController, priceList: XPriceList, gps: CarLocation, distanceInMeters: Double) {
        val xDrogData = fc.state
        var price = xDrogData.distancePrice
        var paid = xDrogData.paidDistanceInMeters

        // Steps under 5 m keep the old reference fix, so short moves add up until one reaches 5 m.
        if (distanceInMeters >= 5) {
            // Tariffs 3 and 4 use the zone 2 multiplier; every other tariff uses zone 1.
            val multiplier = if (xDrogData.currentTariff == 3 || xDrogData.currentTariff == 4) {
                priceList.xDrogomierz.distanceMultiplierInZone2
            } else {
                priceList.xDrogomierz.distanceMultiplierInZone1
            }
            val priceIncrement = distanceInMeters * multiplier

            val totalDistance = xDrogData.distanceInMeters + priceIncrement
            var distance = xDrogData.calculatedUnitDistanceInMeter

            // Unpaid waiting steps still grow the total distance but not the paid distance or
            // price.
            if (priceList.xDrogomierz.dualMode || !fc.isWaiting() || fc.restored) {
                paid += priceIncrement
                distance += priceIncrement

                // The unit distance is given in kilometers.
                val unitDistanceKm = priceList.xDrogomierz.upfrontPaymentForDistance
                val unitDistance = (unitDistanceKm * 1000.0).toInt()
                // Whole units are charged and the remainder carried; e.g. unit 0.1 km is 100 m, so
                // 250 m charges two units and keeps 50 m.
                while (distance >= unitDistance) {
                    distance -= unitDistance
                    price += priceList.pricePerKm(fc.state.currentTariff) * unitDistanceKm
                }
            }

            fc.setState(
                fc.state.copy(
                    distancePrice = price,
                    paidDistanceInMeters = paid,
                    distanceInMeters = totalDistance,
                    calculatedUnitDistanceInMeter = distance,
                    lastGPS = gps.location,
                    lastGPSDate = PriceRounding.now(),
                ),
            )

            fc.updatePrice()
        }
        // Reset even for short steps, so the restored exception covers at most one update.
        fc.restored = false
    }

    private fun log(uidTrip: String, gps: CarLocation, state: PriceState) {
        Analytics.log(Analytics.tracker(), "xD GPS", "uidTrip:$uidTrip, gps:$gps state:$state")
    }
}
