/*
 * Drives MainActivity's trip pages under Robolectric against StandInApp's server. launch logs the
 * driver in and waits for the synced main page. tripUnderWay gives the current trip an agreed
 * price and waits for the meter to run. paymentPage puts in a finished twenty-minute trip and
 * opens the payment page. Each test then clicks through the screen and checks the page, the trip
 * and fare state in the model, and the requests the server recorded.
 */
package app.factory

import app.models.PageInvoice
import app.models.PageMain
import app.models.PageReceipt
import app.models.PageTaxometr
import app.models.PageTaxometrMenu
import app.models.PageTaxometrOrder
import app.models.PriceState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import pl.seldetix.ralteria.MainActivity
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind
import ralteria.commonModels.XPoint
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import testing.screenNodes
import ralteria.commonModels.DateTime
import ralteria.commonModels.TripPrice
import ralteria.commonModels.XTrip
import taxi.api.PaymentStatus2
import testing.StandInApp
import testing.check
import testing.click
import testing.mainPageSynced
import testing.screenTexts
import testing.typeInto
import testing.waitFor
import java.time.LocalDateTime

/** The trip pages drawn by TripUi.kt and TripDetailsHelper.kt, from the start against the company's stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TripPagesTest {
    private val standIn = StandInApp()

    /**
     * Kept so that tests can move the activity through its lifecycle and stop can tear it down.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() {
        controller.pause().stop().destroy()
        standIn.stop()
    }

    private fun launch(): MainActivity {
        standIn.prepare(StandInApp.DRIVER)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Waiting for mainPageSynced puts the price list in place before any trip is set.
        waitFor { activity.appModel.mainPageSynced() }
        return activity
    }

    /**
     * The meter's page opens on the new trip that the login left (with the synced list's surcharges), given an agreed price: the
     * trip starts there and its meter runs.
     */
    private fun tripUnderWay(activity: MainActivity): AppViewModel {
        val model = activity.appModel
        model.updateTrip(model.trip().copy(price = TripPrice(priceOK = true, price = 30.0)))
        model.navigate(PageTaxometr)
        // Works means the meter is running; tests read totalPrice only after this.
        waitFor { model.fareController.getState().state == PriceState.Works }
        return model
    }

    /** A finished trip, as the meter's page leaves it, on the payment page. */
    private fun paymentPage(activity: MainActivity): AppViewModel {
        val model = activity.appModel
        // Start and end are twenty minutes apart, ending now.
        val start = LocalDateTime.now().minusMinutes(20)
        val price = TripPrice(priceOK = true, price = 32.0, routeLength = 7000)
        // The same TripPrice serves as both the price and priceXDrogomierz, with usedXDrogomierz
        // true. The uid T-9 is the one the server later records the trip under.
        model.updateTrip(XTrip.forDriver(model.accountModel.state().driver).copy(uidTrip = "T-9", startTripDate = DateTime(start),
            endTripDate = DateTime(start.plusMinutes(20)), price = price, priceXDrogomierz = price, usedXDrogomierz = true))
        model.navigate(PageReceipt)
        // Forma płatności shows that the payment page is drawn.
        waitFor { "Forma płatności" in activity.screenTexts() }
        return model
    }

    @Test
    fun theSurchargesDialogAddsASurchargeToTheMetersPrice() {
        val activity = launch()
        val model = tripUnderWay(activity)
        val before = model.fareController.getState().totalPrice
        activity.click("Rabaty i dopłaty")
        activity.check("Bagaż")
        activity.click("OK")
        waitFor { model.fareController.getState().totalPrice > before }
        // The luggage surcharge is the only one on the trip.
        assertEquals(listOf("Bagaż"), model.trip().surcharges.map { it.name })
        // The total rises by exactly the 5.0 surcharge.
        assertEquals(before + 5.0, model.fareController.getState().totalPrice, 1e-9)
    }

    @Test
    fun aFinishedTripsPaymentPageOffersItsMethodsAndCashSendsTheMetersPrice() {
        val activity = launch()
        val model = tripUnderWay(activity)
        activity.click("Zakończ kurs")
        // OK confirms ending the trip.
        activity.click("OK")
        waitFor { model.page().page == PageReceipt }
        // Read after the trip ends, so this is the price the receipt must carry.
        val meterPrice = model.fareController.getState().totalPrice
        assertTrue(activity.screenTexts().containsAll(listOf("Gotówka", "Karta", "BLIK")))
        assertTrue(app.util.AppUtils.formatPrice(meterPrice) + " zł" in activity.screenTexts())
        activity.click("Taksometr")
        activity.click("Gotówka")
        activity.click("Wystaw paragon")
        waitFor { model.page().page == PageInvoice }
        val sent = standIn.server.docs.values.single().request
        // The receipt amount equals the meter's price.
        assertEquals(meterPrice, sent["kwota"].toString().toDouble(), 1e-9)
        // The expected text keeps its quotes, so the payment method goes out as the string 0 for
        // cash.
        assertEquals("\"0\"", sent["forma_platnosci"].toString())
    }

    @Test
    fun blikStartsTheCodeTaskWhichTheStandInAnswersUnpaid() {
        val activity = launch()
        val model = paymentPage(activity)
        activity.click("BLIK")
        activity.click("Zapłać BLIKiem")
        // Registered with a non-empty ticket code means the code task has started.
        waitFor { model.blikStatus().status == PaymentStatus2.Registered && model.blikStatus().ticketCode.isNotEmpty() }
        // The first-commit code screen: the six digits typed are sent for the registered payment, which its pay button follows.
        activity.typeInto("Kod BLIK", "123456")
        // Typing the six digits moves the server's single BLIK record to
        // oczekuje_na_potwierdzenie.
        waitFor { standIn.server.bliks.values.single().status == "oczekuje_na_potwierdzenie" }
        activity.click("Zapłać")
        // After Zapłać, the model waits in SmsWait for the bank's confirmation.
        waitFor { model.blikStatus().status == PaymentStatus2.SmsWait }
        assertTrue("Oczekiwanie na potwierdzenie w banku" in activity.screenTexts())
        // The trip stays unpaid, because no confirmation ever arrives.
        assertFalse(model.trip().paid)
    }

    @Test
    fun thePaymentPagesBackGoesBackToTheTrip() {
        val activity = launch()
        val model = paymentPage(activity)
        // Presses system back while on the payment page.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { model.page().page == PageTaxometr }
        assertEquals(PageTaxometr, model.page().page)
    }

    @Test
    fun theTripPagesBackAsksFirstAndThenLeavesForTheMainPage() {
        val activity = launch()
        val model = tripUnderWay(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "Anulować kurs?" in activity.screenTexts() }
        // The meter page stays open while the question is shown.
        assertEquals(PageTaxometr, model.page().page)
        activity.click("OK")
        waitFor { model.page().page == PageMain }
        assertEquals(PageMain, model.page().page)
    }

    @Test
    fun withoutPricesTheAddressesAreChanged() {
        val activity = launch()
        val model = activity.appModel
        // Two addresses with only a city each, and no prices.
        model.updateTrip(XTrip(addressList = listOf(Address(city = "Warszawa"), Address(city = "Kraków"))))
        // With an empty contracts list, the menu must still offer Zmień adresy.
        model.contracts.value = emptyList()
        model.navigate(PageTaxometrMenu)
        waitFor { "Zmień adresy" in activity.screenTexts() }
        activity.click("Zmień adresy")
        waitFor { model.page().page == PageTaxometrOrder }
        assertEquals(PageTaxometrOrder, model.page().page)
    }

    @Test
    fun theWaitingTimeIsPricedOnTheTrip() {
        val activity = launch()
        val model = tripUnderWay(activity)
        // Before any waiting time is entered, the button's label reads 0 min.
        activity.click("Czas oczekiwania: 0 min")
        waitFor { "Czas oczekiwania (min)" in activity.screenTexts() }
        // The first node that takes text is the minutes field.
        activity.screenNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("12"))
        activity.click("OK")
        waitFor { model.trip().waitingTimeInMinutes == 12 }
        // 12 minutes are priced as 50.0 * 12 / 60, which is 10.0.
        assertEquals(50.0 * 12 / 60, model.trip().priceWaitingTime, 1e-9)
    }

    @Test
    fun theStopChosenGoesToTheNavigationApp() {
        val activity = launch()
        val model = tripUnderWay(activity)
        // The pairs are latitude then longitude, while XPoint takes longitude first.
        val stops = listOf(52.23 to 21.01, 52.19 to 21.02, 52.17 to 20.97).mapIndexed { i, (lat, lng) ->
            Address(city = "Warszawa", street = "Stop $i", type = AddressKind.Address, location = XPoint(lng, lat))
        }
        model.updateTrip(model.trip().copy(addressList = stops))
        activity.click("Nawigacja")
        // Picks the second stop by its formatted address.
        activity.click(stops[1].formatAddress())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A geo intent for stops[1], latitude first, in both the path and the query.
        assertEquals("geo:52.19,21.02?q=52.19,21.02", intent.dataString)
    }

    @Test
    fun thePhoneFieldTakesTheCustomersNumberAndTheSmsIsSent() {
        val activity = launch()
        val model = paymentPage(activity)
        // The number is typed with spaces.
        activity.typeInto("Telefon klienta", "600 100 200")
        activity.click("Wystaw paragon")
        waitFor { model.page().page == PageInvoice }
        // Only the digits are stored.
        assertEquals("600100200", model.trip().customerPhoneNumber)
        // The server sent exactly one SMS, to that number.
        assertEquals("600100200", standIn.server.smsSent.single().first)
    }

    @Test
    fun theXTerminalSendTakesTheCustomersPhoneAndOffersTheFinish() {
        val activity = launch()
        val model = paymentPage(activity)
        activity.typeInto("Telefon klienta", "600 100 200")
        activity.click("Rozlicz w X-Terminalu")
        waitFor { "Zakończ bez paragonu" in activity.screenTexts() }
        // The phone is saved on the trip before the hand-off to X-Terminal.
        assertEquals("600100200", model.trip().customerPhoneNumber)
    }

    @Test
    fun theFinishWithoutAReceiptIsAskedRegistersTheTripWithTheCustomersPhoneAndEndsIt() {
        val activity = launch()
        val model = paymentPage(activity)
        activity.typeInto("Telefon klienta", "600 100 200")
        activity.click("Rozlicz w X-Terminalu")
        controller.pause().stop().restart().resume() // back from the X-Terminal app
        waitFor { "Zakończ bez paragonu" in activity.screenTexts() }
        activity.click("Zakończ bez paragonu")
        waitFor { "Zakończyć kurs?" in activity.screenTexts() }
        // Nothing is registered while the question is open.
        assertTrue(standIn.server.trips.isEmpty())
        activity.click("OK")
        waitFor { standIn.server.trips.isNotEmpty() }
        // Recorded under taxi1/T-9, the user and the trip uid, with the phone as a string.
        assertEquals("\"600100200\"", standIn.server.trips.getValue("taxi1/T-9")["klient_telefon"].toString())
        // No receipt document was made.
        assertTrue(standIn.server.docs.isEmpty())
        waitFor { model.page().page == PageMain && "Start" in activity.screenTexts() }
        // The trip is no longer active.
        assertFalse(model.trip().isActive())
    }

    @Test
    fun awayInTheXTerminalAppPastItsTimeTheMainPageOpens() {
        val activity = launch()
        val model = paymentPage(activity)
        model.updateLocalParameters(model.localParameters().copy(autoCloseAfterXTerminal = 2))
        activity.click("Rozlicz w X-Terminalu")
        controller.pause()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // a frame: the payment page follows the app leaving the front
        controller.stop()
        // Just after stopping, the payment page is still open; the move to the main page comes
        // later.
        assertEquals(PageReceipt, model.page().page)
        waitFor { model.page().page == PageMain }
        assertEquals(PageMain, model.page().page)
    }

    @Test
    fun aMalformedPhoneNumberIsRefused() {
        val activity = launch()
        val model = paymentPage(activity)
        // The letter is dropped, leaving 12.
        activity.typeInto("Telefon klienta", "12a")
        activity.click("Wystaw paragon")
        // Waits for the toast shown when the send is refused.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("12", model.trip().customerPhoneNumber)
        // No SMS went out.
        assertTrue(standIn.server.smsSent.isEmpty())
        // The toast text is the podanie_dojazdu_nie_wyslano_sms string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.podanie_dojazdu_nie_wyslano_sms), ShadowToast.getTextOfLatestToast())
    }
}
