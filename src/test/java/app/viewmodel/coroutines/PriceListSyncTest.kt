/*
 * Checks the price-list sync twice against the server StandInApp runs. First the login started by
 * TripDetailsHelper.start runs it for the car's position; then it is called directly, the way
 * TimerViewModel calls runAfterDelay. The Suppress lets this file use declarations the language
 * would otherwise hide from it. After the login, the timer's state must hold the server's list for
 * that position and model.priceListNames must hold its names. After lastUpdate is cleared, a
 * direct sync must return true and replace both the list and the surcharges in mainState.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.viewmodel.coroutines

import app.models.CarLocation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralteria.commonModels.XPoint
import ralteria.commonModels.XSurcharge
import testing.StandInApp
import testing.waitFor
import app.util4.TripDetailsHelper
import kotlinx.coroutines.launch

/** The price-list sync that the start's login runs, then as TimerViewModel runs it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PriceListSyncTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    /**
     * Hands runBlocking's continuation to runAfterDelay. If runAfterDelay returns a value at once,
     * that value is the result; otherwise runBlocking waits until the continuation is resumed.
     */
    private fun sync(timer: TimerViewModel) = runBlocking {
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> TimerViewModel.runAfterDelay(timer, c as ContinuationImpl) }
    }

    @Test
    fun theCarsPriceListLandsInTheTimersState() {
        // bind rather than start, so the login below is run by hand once the position is set.
        val model = standIn.bind(StandInApp.DRIVER)
        // Set before the login, so the sync asks for the list at this position.
        model.priceState.value = CarLocation(XPoint(21.03, 52.08), enabled = true)
        // The login runs on the model's mainScope; the test polls for its effect instead of
        // joining it.
        model.mainScope.launch { TripDetailsHelper.start(model) }
        // The login syncs the list for the car's position, and a name is picked.
        waitFor { model.currentParameters().priceListName.isNotEmpty() }
        val timer = model.timerModel
        val list = timer.getUiState()
        // The starting price, fare1, fare2 and hourly rate from the server's list for this
        // position.
        assertEquals(listOf(9.0, 3.5, 5.0, 45.0), listOf(list.starting_price, list.fare1, list.fare2, list.hourly_rate))
        assertEquals(1.0, list.x_drogomierz.round_up_price_to, 0.0)
        assertEquals(1, list.fare3_options!!.urban_areas.size)
        assertEquals(listOf("Warszawa", "Piaseczno"), model.priceListNames.value)
        // The picked name was not on the list: the first one is picked, and the next sync asks for it.
        assertEquals("Warszawa", model.currentParameters().priceListName)
        waitFor { !timer.isActive }  // the login's sync has ended (a sync asked while one runs waits for it and asks nothing)
        // With lastUpdate at 0, the direct sync asks the server again, as the changed starting
        // price of 8.0 shows.
        timer.lastUpdate = 0
        assertEquals(true, sync(timer))
        assertEquals(8.0, timer.getUiState().starting_price, 0.0)
        // The surcharges arrive with the sync in mainState, read here as a plain list.
        assertEquals(listOf("Bagaż", "Zwierzę", "Lotnisko"), (timer.mainState.value as List<*>).map { (it as XSurcharge).name })
    }
}
