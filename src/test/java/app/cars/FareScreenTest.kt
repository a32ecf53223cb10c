@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.cars

import app.models.CarLocation
import app.models.PageMain
import app.util.AppUtils
import app.viewmodel.coroutines.PageState
import app.viewmodel.coroutines.TimerViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.seldetix.ralteria.MainActivity
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind
import ralteria.commonModels.XPoint
import testing.StandInApp
import testing.check
import testing.click
import testing.openFromMenu
import testing.screenTexts
import testing.waitFor

/**
 * The fare page (MainActivity's ClearedState, opened by the main menu's fare calculation) drawn by the first-commit FareScreen: its discounts and surcharges card
 * offers the surcharges of the meter's price list, and the estimate for the route's stops and the chosen surcharge
 * comes from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class FareScreenTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    private fun sync(timer: TimerViewModel) = runBlocking {
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> TimerViewModel.runAfterDelay(timer, c as ContinuationImpl) }
    }

    @Test
    fun aChosenSurchargeIsInTheServersEstimateForTheStops() {
        standIn.prepare(StandInApp.DRIVER)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.appModel.page().page == PageMain }
        val model = activity.appModel
        model.priceState.value = CarLocation(XPoint(21.01, 52.22), enabled = true)
        sync(model.timerModel)
        activity.openFromMenu("Wycena kursu")
        assertEquals(PageState.ClearedState, model.page().page)
        val route = listOf(XPoint(21.0170, 52.2215), XPoint(21.0035, 52.2289), XPoint(20.9679, 52.1672))
        addressFields.clear()
        route.forEachIndexed { i, point -> addressFields.add(Address(name = "P$i", type = AddressKind.Name, location = point)) }
        waitFor { "Rabaty i dopłaty" in activity.screenTexts() }
        activity.click("Rabaty i dopłaty")
        val luggage = "Bagaż: " + AppUtils.formatPrice(5.0) + " zł"
        waitFor { "Bagaż" in activity.screenTexts() }
        activity.check("Bagaż")
        activity.click("OK")
        waitFor { fareResults.isNotEmpty() }
        val quote = runBlocking { model.xTaxiApi.calculateRouteEstimate(route, stops.value, "2024-03-08 12:00:00", "Warszawa") }!!.quote
        assertEquals(quote.map { it.cena to 5.0 }, fareResults.map { it.price to it.priceSurcharge })
        val texts = activity.screenTexts()
        assertTrue(luggage in texts && AppUtils.formatPrice(quote[0].cena) + " zł" in texts)
    }
}
