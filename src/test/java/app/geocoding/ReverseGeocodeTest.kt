/*
 * Starts the app logged in as the driver, with the xmap setting listing a host that refuses
 * connections before the test server. It puts the car at a seeded position and checks that
 * fetching the start location resolves the seeded address there. A second position then goes
 * through the fare update coroutine, which must append the place found there as the next address,
 * keeping the start first.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.geocoding

import app.models.CarLocation
import app.update.FareUpdateCoroutine
import app.update.fetchStartLocation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralteria.commonModels.AddressKind
import ralteria.commonModels.XPoint
import testing.StandInApp

/** The meter's reverse geocoding after the start's login, against the stand-in server's seeded addresses. */
@RunWith(RobolectricTestRunner::class)
class ReverseGeocodeTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    @Test
    fun theMeterStartsAtTheNearestSeededAddress() {
        // Port 1 on the loopback refuses connections, so the lookup succeeds only if the
        // comma-separated hosts are tried in turn.
        val model = standIn.start(StandInApp.DRIVER, "xmap" to "http://127.0.0.1:1,${standIn.base}")
        val car = XPoint(21.0172, 52.2213)
        model.priceState.value = CarLocation(car, enabled = true)
        // The first host refuses the connection; the next one in the setting answers.
        runBlocking { model.fareController.fetchStartLocation() }
        val start = model.fareController.getState().addressList.single()
        assertEquals(listOf("Warszawa", "Marszałkowska 10", "Marszałkowska", "10", AddressKind.Address, car),
            listOf(start.city, start.name, start.street, start.number, start.type, start.location))
        model.priceState.value = CarLocation(XPoint(20.968, 52.1675), enabled = true)
        runBlocking { FareUpdateCoroutine(model.fareController).invoke(this) }
        assertEquals(listOf("Marszałkowska 10", "Lotnisko Chopina"), model.trip().addressList.map { it.name })
    }
}
