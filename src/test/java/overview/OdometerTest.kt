package overview

import android.location.Location
import app.models.CarLocation
import app.models.PriceState
import app.viewmodel.coroutines.LocationUpdate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralteria.commonModels.XPoint
import testing.StandInApp
import testing.waitFor

/** The odometer page's start, signed in against the stand-in server: the synced price list goes into the meter, which then counts. */
@RunWith(RobolectricTestRunner::class)
class OdometerTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    private val metersPerDegree = FloatArray(1).also { Location.distanceBetween(52.08, 21.03, 52.09, 21.03, it) }[0] / 0.01
    private fun fix(meters: Double) = CarLocation(XPoint(21.03, 52.08 + meters / metersPerDegree), accuracy = 5f, speed = 50f, enabled = true)

    @Test
    fun startLoadsTheSyncedPriceListAndTheMeterCountsUntilClosed() {
        val model = standIn.start("""{"user":"taxi1","password":"haslo1","idCar":"V1","priceListName":"Warszawa"}""")
        model.priceState.value = fix(0.0)
        val meter = model.fareController
        TripOverview.startOdometer(model)
        waitFor { meter.getState().state == PriceState.Works }
        assertEquals(PriceState.Works, meter.getState().state)
        val list = meter.getState().priceList!!
        assertEquals(model.timerModel.getUiState(), list)
        assertTrue(list.isValid() && meter.tariffs.hasValidPolygons)
        assertEquals(model.timerModel.mainState.value, model.trip().possibleSurcharges)
        assertEquals(list.starting_price, meter.getState().totalPrice, 1e-9)

        val gps = LocationUpdate(model)
        runBlocking { listOf(0.0, 2500.0, 5000.0).forEach { gps.run(fix(it)) } }
        assertEquals(5000.0, meter.getState().distanceInMeters, 5.0)
        assertTrue(meter.getState().totalPrice > list.starting_price)

        meter.close()
        assertEquals(PriceState.Closed, meter.getState().state)
    }
}
