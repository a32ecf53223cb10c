/*
 * Runs MainActivity under Robolectric against StandInApp's server to check the fare page's
 * estimate with a surcharge. The test logs in a driver, gives the model a car location, runs the
 * timer model's sync, and opens the fare page from the menu. It then enters three stops through
 * enterAddress and ticks luggage in the discounts and surcharges card. Finally, it compares
 * fareResults and the screen with an estimate asked of the server directly through the model's
 * API. Each step waits on screen or model state before the next begins.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.cars

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import ralteria.commonModels.XPoint
import testing.StandInApp
import testing.check
import testing.click
import testing.openFromMenu
import testing.screenNodes
import testing.screenTexts
import testing.typeInto
import testing.waitFor

/**
 * The fare page (MainActivity's ClearedState, opened by the main menu's fare calculation) drawn by the first-commit FareScreen: its stops
 * entered through the empty fields' controls and the address dialog, its discounts and surcharges card offering the surcharges of the
 * meter's price list, and the estimate for the stops and the chosen surcharge from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class FareScreenTest {
    private val standIn = StandInApp()

    /**
     * Stops the server after each test.
     */
    @After fun stop() = standIn.stop()

    private fun sync(timer: TimerViewModel) = runBlocking {
        // runAfterDelay is called in its static form with the current continuation, which must be
        // a ContinuationImpl. runBlocking holds the test until it finishes.
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> TimerViewModel.runAfterDelay(timer, c as ContinuationImpl) }
    }

    /** Clicks the control of the empty field showing [field], types the start of [place] into the dialog, chooses and confirms it. */
    private fun MainActivity.enterAddress(field: String, place: String) {
        val nodes = screenNodes()
        // Finds the first node whose text equals field exactly, then the first node with a Role
        // from there on, which is the field's control, and runs its click action. If no node has
        // the text, indexOfFirst gives -1 and drop throws.
        nodes.drop(nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == field } })
            .first { SemanticsProperties.Role in it.config }.config[SemanticsActions.OnClick].action!!()
        waitFor { "Adres" in screenTexts() }
        // Only the first three characters are typed, e.g. Mar for Marszałkowska 10, so the place
        // must come from the dialog's suggestions.
        typeInto("Adres", place.take(3))
        waitFor { place in screenTexts() }
        click(place)
        waitFor { "Zatwierdź" in screenTexts() }
        click("Zatwierdź")
        // The dialog must be gone before the next field is looked up, or screenNodes would still
        // include it.
        waitFor { "Zatwierdź" !in screenTexts() }
    }

    @Test
    fun aChosenSurchargeIsInTheServersEstimateForTheStops() {
        standIn.prepare(StandInApp.DRIVER, "xmap" to standIn.base)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.appModel.page().page == PageMain }
        val model = activity.appModel
        // XPoint takes longitude first, then latitude.
        model.priceState.value = CarLocation(XPoint(21.01, 52.22), enabled = true)
        // The sync finishes before the page opens, so the card can offer the synced list's
        // surcharges.
        sync(model.timerModel)
        activity.openFromMenu("Wycena kursu")
        assertEquals(PageState.ClearedState, model.page().page)
        // Each stop goes into the empty field through its control and the address dialog; from the second on the fare is asked.
        listOf("adres początkowy" to "Marszałkowska 10", "adres końcowy" to "Dworzec Centralny", " " to "Lotnisko Chopina").forEachIndexed { i, (field, place) ->
            activity.enterAddress(field, place)
            // At i == 0 this condition holds at once. The third label is a single space, which
            // enterAddress matches exactly.
            waitFor { i == 0 || fareResults.isNotEmpty() }
        }
        activity.click("Rabaty i dopłaty")
        // Built with formatPrice, so it matches the app's own formatting of 5.0.
        val luggage = "Bagaż: " + AppUtils.formatPrice(5.0) + " zł"
        waitFor { "Bagaż" in activity.screenTexts() }
        activity.check("Bagaż")
        activity.click("OK")
        waitFor { fareResults.isNotEmpty() }
        val route = listOf(XPoint(21.0170, 52.2215), XPoint(21.0035, 52.2289), XPoint(20.9679, 52.1672))
        // Asks the server directly for the same stops and surcharge selection, with a fixed date
        // and city. The !! fails the test on a null answer.
        val quote = runBlocking { model.xTaxiApi.calculateRouteEstimate(route, stops.value, "2024-03-08 12:00:00", "Warszawa") }!!.quote
        // Every quote's cena must match a shown price, in the same order, and each must carry a
        // 5.0 surcharge.
        assertEquals(quote.map { it.cena to 5.0 }, fareResults.map { it.price to it.priceSurcharge })
        val texts = activity.screenTexts()
        // Both the luggage line and the first quote's price must be on screen.
        assertTrue(luggage in texts && AppUtils.formatPrice(quote[0].cena) + " zł" in texts)
    }
}
