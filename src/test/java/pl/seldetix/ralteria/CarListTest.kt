package pl.seldetix.ralteria

import app.cars.initState
import app.cars.loadCars
import app.cars.selectCar
import app.cars.state
import app.models.PageMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandInApp
import testing.waitFor

/** The car page's list for the logged-in driver from the stand-in server, and the car chosen from it. */
@RunWith(RobolectricTestRunner::class)
class CarListTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theDriversCarsLoadByCityAndTheChosenCarIsStored() {
        val model = standIn.start()
        initState(model, PageMain, true)
        state.loadCars(model)
        waitFor { state.letters.isNotEmpty() }  // set after the groups
        assertEquals(listOf("Piaseczno", "Warszawa", "Warszawa, Piaseczno"), state.groups.map { it.cityNames })
        assertEquals(listOf(app.getString(R.string.car_all_cities), "Piaseczno", "Warszawa"), state.letters)
        val car = state.groups.last().cars.single()
        selectCar(model, car)
        val saved = model.localParameters()
        assertEquals(listOf("V2", "WB 54321", "Skoda Octavia", "102"), listOf(saved.idCar, saved.carRegistrationNumber, saved.makeOfCar, saved.sideNumber))
        assertEquals(PageMain, model.page().page)
    }
}
