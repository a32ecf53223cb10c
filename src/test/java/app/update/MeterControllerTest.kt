/*
 * Robolectric tests of MeterController's fare arithmetic, run against a Host whose trip, settings
 * and GPS fix are plain fields the tests reassign between calls. Each test builds a price list
 * with priceList and installs it with meter(). It then either sets distancePrice or waitStart
 * directly and calls updatePrice, or calls startTrip and feeds fixes through LocationUpdate.run.
 * The timing rules (the free minute, the 1.2 s a waiting change must hold, the 3 s without a fix)
 * are reached by moving the controller's timestamps back instead of sleeping.
 */
package app.update

import android.location.Location
import androidx.compose.runtime.mutableStateOf
import app.models.CarLocation
import app.models.DrogomierzPrice
import app.models.FaresDisplayMode
import app.models.LocalParameters
import app.models.PolygonAreaSet
import app.models.PriceState
import app.viewmodel.coroutines.LocationHost
import app.viewmodel.coroutines.LocationUpdate
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestScope
import kotlinx.datetime.toKotlinLocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralteria.commonModels.DateTime
import ralteria.commonModels.XPoint
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XPriceListFare2Options
import ralteria.commonModels.XPriceListXDrogomierz
import ralteria.commonModels.XSurcharge
import ralteria.commonModels.XTrip
import taxi.api.LoginResult
import taxi.api.PriceRoundingWithStartPriceType
import taxi.api.TaxiApiClient

@RunWith(RobolectricTestRunner::class)
class MeterControllerTest {
    /** Runs what the main looper still holds (Compose's dispatch of the meter's state writes), as StandInApp.stop does. */
    @After fun idle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** The view model as the meter sees it; coroutines launched on its scope never run. */
    private class Host : MeterHost, LocationHost {
        // A TestScope runs launched coroutines only when its scheduler is advanced, as the polling
        // test does by hand.
        override val scope = TestScope()
        override val quoteRequest = AccountSource { LoginResult() }
        override val connection = object : XPanelLink { override val hub: Any = Unit }
        // Built in the initializer with this host, so every Host carries its own meter.
        override val fareController = MeterController(this)
        override val locationFlow = mutableStateOf(CarLocation(enabled = false))
        var trip = XTrip()
        var parameters = LocalParameters()
        var gps = CarLocation(enabled = true)
        // Any quote request throws IllegalStateException and fails the test.
        override fun quoteService(): TaxiApiClient = error("no quotes here")
        // Returns the mutable gps field, so assigning host.gps before updatePrice changes the
        // position the tariff is chosen from.
        override fun priceGps() = gps
        override fun currentTrip() = trip
        override fun clearAll() {}
        override fun settings() = parameters
        override fun updateSettings(settings: LocalParameters) { parameters = settings }
        override suspend fun reverseGeocode(key: String, point: XPoint) = null
    }

    /**
     * Read once per test instance; fare2 options running from this hour to this hour leave the
     * current time outside the fare-2 hours, which is why tariff 1 is expected for them.
     */
    private val hour = LocalDateTime.now().hour

    /**
     * The values the assertions rely on: starting price 8, 3 zł/km on tariff 1 and 4 on tariff 3,
     * and 36 zł an hour. The first 1 km and 60 s are free, after which distance is paid in 0.5 km
     * units and waiting in 60 s units. The speeds 5 and 50 used in the tests fall on either side
     * of the speed threshold.
     */
    private fun priceList(
        rounding: Int = 0, step: Double = 0.01, start: PriceRoundingWithStartPriceType = PriceRoundingWithStartPriceType.With,
        dual: Boolean = false, zone2: Double = 1.0, afterDiscount: Double = 0.0,
        fare2: XPriceListFare2Options = XPriceListFare2Options(hour, hour),
    ) = XPriceList(
        starting_price = 8.0, fare1 = 3.0, fare2 = 3.6, fare3 = 4.0, fare4 = 4.8, hourly_rate = 36.0,
        fare2_options = fare2, x_drogomierz = XPriceListXDrogomierz(
            distance_multiplier_in_zone_2 = zone2, initial_distance_for_free = 1.0, upfront_payment_for_distance = 0.5,
            round_up_price_to = step, price_rounding_type = rounding, price_rounding_with_start_price_type = start,
            threshold_speed_for_time_charge = 20, initial_period_for_free = 60, upfront_payment_for_period = 60,
            dual_mode = dual, round_price_after_discount_to = afterDiscount,
        ),
    )

    /**
     * Replaces the whole state with a fresh DrogomierzPrice that carries only the price list, on a
     * new Host unless one is given.
     */
    private fun meter(list: XPriceList, host: Host = Host()) = host.fareController.apply {
        setState(DrogomierzPrice(priceList = list))
    }

    /**
     * Skips GPS and sets the distance part directly. For example, 4.23 on top of the starting
     * price of 8 gives 12.23 before rounding.
     */
    private fun MeterController.priceFor(distancePrice: Double): Double {
        setState(getState().copy(distancePrice = distancePrice))
        updatePrice()
        return getState().price
    }

    /**
     * Moves waitStart back so that updatePrice sees this much waiting. At 61 s, one second past
     * the free minute starts one paid 60 s period at 0.60 zł, giving 8.6.
     */
    private fun MeterController.waitedFor(seconds: Long): Double {
        waitStart = System.currentTimeMillis() - seconds * 1000
        updatePrice()
        return getState().price
    }

    @Test
    fun waitingIsChargedPerStartedPeriodAfterTheFreePeriod() {
        // 36 zł an hour is 0.60 zł a minute; the first 60 s are free, then each started 60 s is paid.
        assertEquals(8.0, meter(priceList()).waitedFor(50), 1e-9)
        assertEquals(8.6, meter(priceList()).waitedFor(61), 1e-9)
        val meter = meter(priceList())
        // 150 s is 90 s past the free minute, which is two started periods: 8 + 1.20 = 9.2.
        assertEquals(9.2, meter.waitedFor(150), 1e-9)
        // The interval already charged is not counted again on the next tick.
        meter.updatePrice()
        assertEquals(9.2, meter.getState().price, 1e-9)
        // paidWaitingTimeInMSeconds is in milliseconds, and the check allows half a second of
        // drift.
        assertEquals(150.0, meter.getState().paidWaitingTimeInMSeconds / 1000.0, 0.5)
    }

    @Test
    fun priceIsRoundedToTheStepWithOrWithoutTheStartingPrice() {
        val with = PriceRoundingWithStartPriceType.With
        val without = PriceRoundingWithStartPriceType.Without
        // Rounding type 0 rounds up (12.23 to 12.5), type 1 rounds down (12.0), and type 2 rounds
        // to the nearest step: 12.23 gives 12.0 and 12.3 gives 12.5.
        assertEquals(12.5, meter(priceList(0, 0.5, with)).priceFor(4.23), 1e-9)
        assertEquals(12.0, meter(priceList(1, 0.5, with)).priceFor(4.23), 1e-9)
        assertEquals(12.0, meter(priceList(2, 0.5, with)).priceFor(4.23), 1e-9)
        assertEquals(12.5, meter(priceList(2, 0.5, with)).priceFor(4.3), 1e-9)
        assertEquals(12.1, meter(priceList(0, 0.1, with)).priceFor(4.01), 1e-9)
        // With: 12.23 rounds up to 15; without: 4.23 rounds up to 6, and the starting price is added after.
        assertEquals(15.0, meter(priceList(0, 3.0, with)).priceFor(4.23), 1e-9)
        assertEquals(14.0, meter(priceList(0, 3.0, without)).priceFor(4.23), 1e-9)
        // With: the starting price is the least a trip costs.
        assertEquals(8.0, meter(priceList(0, 5.0, with)).priceFor(0.0), 1e-9)
    }

    @Test
    fun discountComesOffTheFareNotTheSurchargesAndIsRoundedAgain() {
        val host = Host()
        host.trip = XTrip(surcharges = listOf(XSurcharge(price = 5.0)), percentageDiscount = 10)
        val meter = meter(priceList(0, 0.5, afterDiscount = 1.0), host)
        assertEquals(12.5, meter.priceFor(4.23), 1e-9)
        assertEquals(5.0, meter.getState().surchargesPrice, 1e-9)
        // 12.50 less 10 % is 11.25, rounded to 11, plus 5 of surcharges.
        assertEquals(16.0, meter.getState().totalPrice, 1e-9)
        host.trip = XTrip(surcharges = listOf(XSurcharge(price = 5.0)), quotaDiscount = 2.3)
        meter.updatePrice()
        // A quota discount is subtracted instead: 12.5 − 2.3 = 10.2, which rounds to 10, plus 5 of
        // surcharges.
        assertEquals(15.0, meter.getState().totalPrice, 1e-9)
        host.trip = XTrip(surcharges = listOf(XSurcharge(price = 5.0)))
        meter.updatePrice()
        // With no discount the fare stays 12.5 and is not rounded to whole złoty: 12.5 + 5 = 17.5.
        assertEquals(17.5, meter.getState().totalPrice, 1e-9)
    }

    @Test
    fun fare2HoursAndHolidaysSwitchToTheNightTariffs() {
        // Tariffs 1 and 3 are the urban and non-urban ones; 2 and 4 are what they switch to in
        // fare-2 hours or on listed holidays.
        fun tariff(fare2: XPriceListFare2Options, urban: Boolean) =
            meter(priceList(fare2 = fare2)).apply { chooseTariff(urban) }.getState().currentTariff
        val outside = XPriceListFare2Options(hour, hour)
        assertEquals(1, tariff(outside, true))
        assertEquals(3, tariff(outside, false))
        val today = java.time.LocalDate.now().toKotlinLocalDate()
        // Listing today as a holiday switches tariffs even though the hours alone do not.
        assertEquals(2, tariff(XPriceListFare2Options(hour, hour, listOf(today)), true))
        assertEquals(4, tariff(XPriceListFare2Options(hour, hour, listOf(today)), false))
        // Hours that wrap past midnight, once taking in the current hour and once ending just at it.
        assertEquals(2, tariff(XPriceListFare2Options(hour, (hour + 23) % 24), true))
        // From the next hour to this one ends at the current hour, which gives tariff 1, so the
        // end hour is not included; at 23 the start hour would be 24, so the check is skipped.
        if (hour != 23) assertEquals(1, tariff(XPriceListFare2Options(hour + 1, hour), true))
    }

    @Test
    fun urbanAreaPolygonsChooseTheTariffFromThePosition() {
        // A square from 21.0 to 21.1 E and 52.0 to 52.1 N, encoded at precision 5 into the
        // polyline string PolygonAreaSet takes.
        val square = listOf(Point.fromLngLat(21.0, 52.0), Point.fromLngLat(21.1, 52.0), Point.fromLngLat(21.1, 52.1), Point.fromLngLat(21.0, 52.1))
        val area = PolylineUtils.encode(square, 5)
        val host = Host()
        // Automatic mode is what lets the position pick the tariff.
        host.parameters = LocalParameters(faresDisplayMode = FaresDisplayMode.Automatic)
        val meter = meter(priceList(), host)
        meter.tariffs = PolygonAreaSet(listOf(area))
        host.gps = CarLocation(XPoint(21.05, 52.05), enabled = true)
        meter.updatePrice()
        assertEquals(1, meter.getState().currentTariff)
        // North of the square, and on the next check east of it, the car is outside the area, so
        // tariff 3 applies.
        host.gps = CarLocation(XPoint(21.05, 52.15), enabled = true)
        meter.updatePrice()
        assertEquals(3, meter.getState().currentTariff)
        host.gps = CarLocation(XPoint(21.15, 52.05), enabled = true)
        meter.updatePrice()
        assertEquals(3, meter.getState().currentTariff)
    }

    /** Fixes due north of 52° N 21° E, [meters] from it. */
    private val metersPerDegree = FloatArray(1).also { Location.distanceBetween(52.0, 21.0, 52.01, 21.0, it) }[0] / 0.01
    private fun fix(meters: Double, speed: Float = 50f) =
        CarLocation(XPoint(21.0, 52.0 + meters / metersPerDegree), accuracy = 5f, speed = speed, enabled = true)

    @Test
    fun distanceIsChargedPerStartedUnitAfterTheFreeDistanceAtTheTariffsRate() = runBlocking {
        val host = Host()
        val meter = meter(priceList(zone2 = 2.0), host)
        meter.startTrip()
        val gps = LocationUpdate(host)
        // 1 km is free, then each started 0.5 km is paid at 3 zł/km on tariff 1.
        val prices = listOf(0.0, 950.0, 1050.0, 1500.0, 1530.0).map { gps.run(fix(it)); meter.getState().distancePrice }
        assertEquals(listOf(0.0, 0.0, 1.5, 1.5, 3.0), prices)
        // All 1530 m count as paid distance, free kilometre included; the price is 8 + 3 = 11.
        assertEquals(1530.0, meter.getState().paidDistanceInMeters, 1.0)
        assertEquals(11.0, meter.getState().price, 1e-9)

        // Tariff 3 pays 4 zł/km and counts each meter twice (zone 2 multiplier).
        val host3 = Host()
        val outside = meter(priceList(zone2 = 2.0), host3)
        outside.setTariff(3)
        outside.startTrip()
        val gps3 = LocationUpdate(host3)
        gps3.run(fix(0.0))
        gps3.run(fix(525.0))
        assertEquals(2.0, outside.getState().distancePrice, 1e-9)
        // 525 m counted twice is 1050 m, which is 50 m past the free kilometre; one 0.5 km unit at
        // 4 zł/km costs 2.0.
        assertEquals(1050.0, outside.getState().distanceInMeters, 1.0)
    }

    @Test
    fun belowTheSpeedThresholdTimeIsChargedInsteadOfDistance() = runBlocking {
        val host = Host()
        val meter = meter(priceList(), host)
        meter.startTrip()
        val gps = LocationUpdate(host)
        gps.run(fix(0.0, speed = 5f))
        // A change of waiting applies only once it has held for 1.2 s.
        assertFalse(meter.isWaiting())
        // Moving pendingSince back 1.3 s takes the pending change past its 1.2 s hold, so the next
        // slow fix switches to waiting.
        meter.pendingSince -= 1300
        gps.run(fix(0.0, speed = 5f))
        assertTrue(meter.isWaiting())
        meter.waitStart -= 120_000
        gps.run(fix(100.0, speed = 5f))
        // This fast fix only starts a pending change, so the meter is still waiting: the 200 m is
        // counted as distance but not paid.
        gps.run(fix(200.0, speed = 50f))
        assertEquals(0.0, meter.getState().paidDistanceInMeters, 1e-9)
        assertEquals(200.0, meter.getState().distanceInMeters, 1.0)
        meter.pendingSince -= 1300
        gps.run(fix(300.0, speed = 50f))
        assertFalse(meter.isWaiting())
        // Once driving resumes, only the 100 m after the switch is paid, and it stays inside the
        // free kilometre.
        assertEquals(100.0, meter.getState().paidDistanceInMeters, 1.0)
        // Two minutes of slow driving: the first is free, the second costs 0.60 zł.
        assertEquals(8.6, meter.getState().price, 1e-9)
    }

    @Test
    fun theTickAsksForWaitingOnlyOnceNoGpsFixHasComeFor3s() = runBlocking {
        val host = Host()
        val meter = meter(priceList(), host)
        meter.startTrip()
        // After the fix that follows, two ticks leave the meter driving; only when resumedAt is
        // moved back another 4 s does the tick switch to waiting.
        meter.resumedAt -= 4000
        LocationUpdate(host).run(fix(0.0))
        // Runs only as the test advances the TestScope scheduler, and is cancelled at the end so
        // it stops ticking.
        val poll = host.scope.launch { meter.pollCoroutine() }
        // Two ticks, the second past the 1.2 s that a change of waiting has to hold for.
        fun ticks() = repeat(2) {
            // A zero pendingSince means no change is pending; otherwise it is moved back so that
            // the second tick passes the 1.2 s hold.
            if (meter.pendingSince != 0L) meter.pendingSince -= 1300
            host.scope.testScheduler.advanceTimeBy(1000)
            host.scope.testScheduler.runCurrent()
        }
        ticks()
        assertFalse(meter.isWaiting())
        meter.resumedAt -= 4000
        ticks()
        assertTrue(meter.isWaiting())
        poll.cancel()
    }

    @Test
    fun afterARestartTheTimeSinceTheLastTickIsChargedAsWaiting() {
        // In dual mode the meter goes on waiting once the gap is charged.
        for (dual in listOf(false, true)) {
            val host = Host()
            // The saved state is running and last ticked 150 s ago. resumeAfterAppRestart charges
            // that gap as waiting: 90 s past the free minute is two periods, so the price is 9.2.
            val saved = DrogomierzPrice(
                priceList = priceList(dual = dual), state = PriceState.Works,
                lastTime = DateTime(LocalDateTime.now().minusSeconds(150)),
            )
            host.parameters = LocalParameters(xDrogomierzPrice = saved)
            val meter = host.fareController
            meter.resumeAfterAppRestart()
            assertEquals(150.0, meter.getState().paidWaitingTimeInMSeconds / 1000.0, 0.5)
            assertEquals(9.2, meter.getState().price, 1e-9)
            assertEquals(dual, meter.isWaiting())
        }
    }
}
