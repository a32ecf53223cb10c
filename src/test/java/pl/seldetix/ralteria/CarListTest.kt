/*
 * Runs MainActivity under Robolectric with a stored driver, swipes the drawer open to reach the
 * car page, and checks what that page loads and what a click on a car saves. The car list arrives
 * asynchronously, so the test waits on the shared state's cities before it reads the groups.
 */
package pl.seldetix.ralteria

import app.cars.state
import app.models.PageMain
import app.viewmodel.coroutines.PageState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandInApp
import testing.click
import testing.openFromMenu
import testing.waitFor

/** The car page, opened by the main menu's first item: the driver's cars from the stand-in server by city, and the car chosen. */
@RunWith(RobolectricTestRunner::class)
class CarListTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server on a fresh
     * loopback port.
     */
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theDriversCarsLoadByCityAndTheChosenCarIsStored() {
        standIn.prepare(StandInApp.DRIVER)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = activity.appModel
        waitFor { model.page().page == PageMain }
        activity.openFromMenu(app.getString(R.string.menu_choose_car))
        assertEquals(PageState.CarPage, model.page().page)
        waitFor { state.cities.isNotEmpty() }  // set after the groups
        assertEquals(listOf("Piaseczno", "Warszawa", "Warszawa, Piaseczno"), state.groups.map { it.cityNames })
        // The first city entry is the all-cities label, followed by the single cities; the
        // combined Warszawa, Piaseczno group is not one of them.
        assertEquals(listOf(app.getString(R.string.car_all_cities), "Piaseczno", "Warszawa"), state.cities)
        activity.click("WB 54321")
        val saved = model.localParameters()
        // Clicking WB 54321 stores that car's id, registration, make and side number in the local
        // parameters, and the page goes back to the main page.
        assertEquals(listOf("V2", "WB 54321", "Skoda Octavia", "102"), listOf(saved.idCar, saved.carRegistrationNumber, saved.makeOfCar, saved.sideNumber))
        assertEquals(PageMain, model.page().page)
    }
}
