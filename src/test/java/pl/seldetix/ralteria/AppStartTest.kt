/*
 * Starts the app as MainActivity does, with AppViewModel bound as a service, against the server
 * that StandInApp runs locally. One test checks the driver loaded at login and the unpaid-service
 * warning. Another builds a finished trip, sends it with CreateTrip, and reads the JSON the server
 * received, which is keyed by user and trip id. The last logs in with a wrong password and expects
 * the login page with its error string.
 */
package pl.seldetix.ralteria

import app.models.PageLogin
import app.models.PageMain
import app.viewmodel.coroutines.CreateTrip
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind
import ralteria.commonModels.DateTime
import ralteria.commonModels.PaymentMethod
import ralteria.commonModels.XPoint
import ralteria.commonModels.XSurcharge
import ralteria.commonModels.XTrip
import ralteria.commonModels.XTripPrice
import ralteria.commonModels.totalPrice
import testing.StandInApp

/** The start as MainActivity makes it: AppViewModel bound through bindService, the company's stand-in server on this machine. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    @Test
    fun theDriverIsLoggedInAndWarnedThatTheServiceIsUnpaid() {
        val model = standIn.start()
        assertEquals(PageMain, model.page().page)
        assertEquals("Jan Kowalski", model.accountModel.accountState.driver.driverName)
        // The account's notPaid flag makes the warning visible.
        assertTrue(model.accountModel.accountState.driver.notPaid)
        assertTrue(model.accountModel.warningVisible)
    }

    @Test
    fun aFinishedTripIsSentToTheServerWithTheAppsPrice() {
        val model = standIn.start()
        // A fixed start time, so the sent end time can be compared as text.
        val started = LocalDateTime.of(2025, 3, 1, 10, 0, 5)
        // The trip is built from the logged-in driver's data and stored in the model, where
        // currentTrip reads it.
        model.updateTrip(XTrip.forDriver(model.accountStore.current().driver).copy(
            uidTrip = "T-1", startTripDate = DateTime(started), endTripDate = DateTime(started.plusMinutes(20)),
            price = XTripPrice(price = 40.0, priceSurcharge = 5.0, routeLength = 7200), priceWaitingTime = 5.5,
            methodOfPayment = PaymentMethod.Card, surcharges = listOf(XSurcharge("b", 5.0, "Bagaż")),
            addressList = listOf(Address(city = "Warszawa", street = "Marszałkowska", number = "1", type = AddressKind.Address,
                location = XPoint(21.01, 52.23))),
        ))
        // totalPrice here is price plus priceSurcharge plus priceWaitingTime: 40 + 5 + 5.5 = 45.5.
        assertEquals(45.5, model.currentTrip().totalPrice, 1e-9)
        // CreateTrip sends the trip, and runBlocking waits until it has done so.
        runBlocking { CreateTrip(model, model.currentTrip()).run() }
        // The server keeps trips under the user login and uidTrip; getValue fails if nothing
        // arrived under that key.
        val sent = standIn.server.trips.getValue("taxi1/T-1")
        assertEquals(model.currentTrip().totalPrice, sent["kwota"]!!.jsonPrimitive.double, 1e-9)
        // The driver and car ids come from the logged-in account.
        assertEquals("K1", sent["kierowca"]!!.jsonPrimitive.content)
        assertEquals("V1", sent["id_woz"]!!.jsonPrimitive.content)
        // The end time is the start plus 20 minutes, sent as local ISO time without an offset.
        assertEquals("2025-03-01T10:20:05", sent["koniec_kursu"]!!.jsonPrimitive.content)
        assertEquals("Bagaż", sent["doplaty"]!!.jsonArray[0].jsonObject["nazwa"]!!.jsonPrimitive.content)
        // The address is sent as street and number, then city.
        assertEquals("Marszałkowska 1, Warszawa", sent["adresy"]!!.jsonArray[0].jsonObject["adres"]!!.jsonPrimitive.content)
        assertEquals("K1", sent["id_tran"]!!.jsonPrimitive.content)
    }

    @Test
    fun aWrongPasswordOpensTheLoginPageWithItsMessage() {
        // The start is given settings with a wrong password, and a predicate that waits for the
        // login page instead of the main page.
        val model = standIn.start("""{"user":"taxi1","password":"nie-to","idCar":"V1"}""") { it.page().page == PageLogin }
        assertEquals(PageLogin, model.page().page)
        // The page carries the string resource for a wrong user or password.
        assertEquals(R.string.login_wrong_user, model.page().errorResourceID)
    }
}
