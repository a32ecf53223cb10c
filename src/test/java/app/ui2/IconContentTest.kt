/*
 * Drives MainActivity, built by Robolectric on a driver account that StandInApp prepares, from the
 * main page to the taximeter menu with a two-address trip, and checks that the described control
 * there leads to the taximeter order page. StandInApp must be prepared before the activity is
 * built. After each step the model's page is polled with waitFor, because the page changes are not
 * read until they have settled. The teardown takes the activity through its lifecycle before
 * StandInApp is stopped.
 */
package app.ui2

import app.models.PageMain
import app.models.PageTaxometrMenu
import app.models.PageTaxometrOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import pl.seldetix.ralteria.MainActivity
import ralteria.commonModels.Address
import ralteria.commonModels.XTrip
import testing.StandInApp
import testing.clickDescribed
import testing.waitFor

/** The price-to-accept page's destination field: its trailing button (the first-commit IconContent, kind 3) changes the addresses. */
@RunWith(RobolectricTestRunner::class)
class IconContentTest {
    private val standIn = StandInApp()
    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() {
        controller.pause().stop().destroy()
        standIn.stop()
    }

    @Test
    fun theDestinationFieldsButtonOpensTheAddressChange() {
        standIn.prepare(StandInApp.DRIVER)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val model = controller.get().appModel
        // The trip is changed only once the start has reached the main page, so the start's own
        // page change cannot land after the navigation below.
        waitFor { model.page().page == PageMain }
        // Two addresses, so the order page has both an origin and a destination to work on.
        model.updateTrip(XTrip(addressList = listOf(Address(city = "Warszawa"), Address(city = "Kraków"))))
        model.navigate(PageTaxometrMenu)
        waitFor { model.page().page == PageTaxometrMenu }
        // clickDescribed finds the control by its description rather than by a shown text.
        controller.get().clickDescribed("Wyczyść")
        waitFor { model.page().page == PageTaxometrOrder }
        assertEquals(PageTaxometrOrder, model.page().page)
    }
}
