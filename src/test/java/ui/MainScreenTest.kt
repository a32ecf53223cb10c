package ui

import app.models.CarLocation
import app.models.PageMain
import app.models.PageReceipt
import app.models.PriceState
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import overview.TripOverview
import pl.seldetix.ralteria.MainActivity
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind
import ralteria.commonModels.DateTime
import ralteria.commonModels.XPoint
import testing.StandInApp
import testing.click
import testing.screenTexts
import testing.waitFor

/** The main page after the stand-in login: the first-commit MainScreen, whose trip controls act on the meter. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    @Test
    fun theMainPagePausesResumesAndStopsTheMeterAfterConfirming() {
        standIn.prepare("""{"user":"taxi1","password":"haslo1","idCar":"V1","priceListName":"Warszawa"}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.appModel.page().page == PageMain }
        val model = activity.appModel
        model.priceState.value = CarLocation(XPoint(21.03, 52.08), accuracy = 5f, speed = 36f, enabled = true)
        waitFor { "36 km/h" in activity.screenTexts().joinToString() }
        assertTrue(" 36 km/h" in activity.screenTexts())

        model.updateTrip(model.trip().copy(startTripDate = DateTime(LocalDateTime.now()),
            addressList = listOf(Address(city = "Warszawa", street = "Marszałkowska", number = "1", type = AddressKind.Address))))
        TripOverview.startOdometer(model)
        val meter = model.fareController
        waitFor { meter.getState().state == PriceState.Works && "Pauza" in activity.screenTexts() }
        activity.click("Pauza")
        assertEquals(PriceState.Paused, meter.getState().state)
        waitFor { "Wznów" in activity.screenTexts() }
        activity.click("Wznów")
        assertEquals(PriceState.Works, meter.getState().state)

        activity.click("Zakończ kurs")
        waitFor { "OK" in activity.screenTexts() }
        assertEquals(PriceState.Works, meter.getState().state)
        activity.click("OK")
        assertEquals(PriceState.Closed, meter.getState().state)
        assertEquals(PageReceipt, model.page().page)
        assertFalse("Pauza" in activity.screenTexts())
    }
}
