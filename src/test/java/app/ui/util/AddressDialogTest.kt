/*
 * Drives the address dialog that a new order without a destination place opens on the main page,
 * against the test server seeded with addresses. Typed text is searched on the server, whose
 * searches list records each query, so tests can show that history picks and emptied fields ask
 * nothing. Two tests skip the UI and call addNearbyStopCoroutine on a started model, checking that
 * an accurate car position yields a priced route and an inaccurate one an error with no stop.
 */
package app.ui.util

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.speech.RecognitionService
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.models.CarLocation
import app.models.PageMain
import app.viewmodel.coroutines.addNearbyStopCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.seldetix.ralteria.MainActivity
import pl.seldetix.ralteria.R
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind
import ralteria.commonModels.XPoint
import testing.StandInApp
import testing.click
import testing.clickDescribed
import testing.screenNodes
import testing.screenTexts
import testing.typeInto
import testing.waitFor

/** The address dialog, its search and history, and a stop added to the route, from the start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AddressDialogTest {
    private val standIn = StandInApp()
    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() = standIn.stop()

    /** Logged in on the main page; an order without the destination's place opens the address dialog. */
    private fun openDialog(): MainActivity {
        // The activity is built once per test; a second call, as in the history test, only sends
        // another order intent to the same activity, so the address history carries over.
        if (!::controller.isInitialized) {
            standIn.prepare(StandInApp.DRIVER, "xmap" to standIn.base)
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            waitFor { controller.get().appModel.page().page == PageMain }
        }
        // The Adres field text showing means the dialog is open.
        controller.newIntent(Intent().putExtra("orderId", 8).putExtra("pickUp_address", "Dworzec").putExtra("destination_address", "Lotnisko"))
        val activity = controller.get()
        waitFor { "Adres" in activity.screenTexts() }
        return activity
    }

    /**
     * A row is selected, then Zatwierdź confirms it, and the wait lasts until the address is on
     * the trip.
     */
    private fun MainActivity.choose(text: String) {
        click(text)
        waitFor { "Zatwierdź" in screenTexts() }
        click("Zatwierdź")
        waitFor { appModel.trip().addressList.isNotEmpty() }
    }

    @Test
    fun twoLettersListTheSeededStreetAndTheChoiceGoesOnTheTrip() {
        val activity = openDialog()
        activity.typeInto("Adres", "Ma")
        waitFor { "Marszałkowska 10" in activity.screenTexts() }
        // The two-letter text reached the server as a single query.
        assertEquals(listOf("Ma"), standIn.server.searches)
        activity.choose("Marszałkowska 10")
        val address = activity.appModel.trip().addressList.single()
        assertEquals(listOf("Warszawa", "Marszałkowska", "10", AddressKind.Address), listOf(address.city, address.street, address.number, address.type))
    }

    @Test
    fun aChosenAddressIsOfferedAgainFromTheHistory() {
        // The first dialog picks by search; the second must offer the same address among the
        // recent addresses.
        openDialog().apply { typeInto("Adres", "Pu"); waitFor { "Puławska 145" in screenTexts() }; choose("Puławska 145") }
        val activity = openDialog()
        assertTrue("Ostatnie adresy" in activity.screenTexts())
        activity.choose("Puławska 145")
        // Still only the first query, so the pick from the history asked nothing of the server.
        assertEquals(listOf("Pu"), standIn.server.searches)
        assertEquals("Puławska 145", activity.appModel.trip().addressList.single().name)
    }

    /** The search field's leading button (the first-commit ButtonContent, kind 1) closes the dialog, nothing chosen. */
    @Test
    fun theFieldsLeadingButtonClosesTheDialog() {
        val activity = openDialog()
        // The button is found by its Wyczyść description; it closes the dialog and the trip stays
        // without an address.
        activity.clickDescribed("Wyczyść")
        waitFor { "Adres" !in activity.screenTexts() }
        assertEquals(listOf<Address>(), activity.appModel.trip().addressList)
    }

    /** With a speech recognizer on the device, the search field's mic (the first-commit ActionLambda, kind 2) asks it for the address. */
    @Test
    fun theMicAsksTheSpeechRecognizer() {
        val recognizer = ComponentName("speech.standin", "speech.standin.Recognizer")
        // A service with a RecognitionService intent filter makes a speech recognizer available on
        // the device.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager).apply {
            addServiceIfNotPresent(recognizer)
            addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        val activity = openDialog()
        // The mic is the field's only button that shows neither text nor a description.
        activity.screenNodes().last { node ->
            SemanticsActions.OnClick in node.config && SemanticsProperties.Role in node.config && SemanticsProperties.Text !in node.config &&
                node.children.none { SemanticsProperties.ContentDescription in it.config }
        }.config[SemanticsActions.OnClick].action!!()
        // The mic starts an activity for result, whose intent must be the speech recognition
        // action with the free-form language model.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("android.speech.action.RECOGNIZE_SPEECH" to "free_form", asked.action to asked.getStringExtra("android.speech.extra.LANGUAGE_MODEL"))
    }

    @Test
    fun anEmptySearchAsksNothingOfTheServer() {
        val activity = openDialog()
        activity.typeInto("Adres", "Ma")
        waitFor { "Marszałkowska 10" in activity.screenTexts() }
        // Emptying the field clears the results without another query, so searches still holds
        // only Ma.
        activity.typeInto("Adres", "")
        waitFor { "Marszałkowska 10" !in activity.screenTexts() }
        assertEquals(listOf("Ma"), standIn.server.searches)
    }

    @Test
    fun aStopNearTheCarBecomesTheRouteThatIsPriced() {
        // start logs in without an activity and returns the model itself.
        val model = standIn.start(StandInApp.DRIVER, "xmap" to standIn.base)
        // Accuracy 5 counts as accurate here, while the next test's 80 does not.
        model.priceState.value = CarLocation(XPoint(21.0172, 52.2213), accuracy = 5f, enabled = true)
        val stop = Address(name = "Lotnisko Chopina", type = AddressKind.Place, location = XPoint(20.9679, 52.1672))
        // The stop comes after the address found at the car, so the route reads start then stop,
        // and the server's last quote names both.
        runBlocking { model.addNearbyStopCoroutine(null, model, null, stop) }
        assertEquals(listOf("Marszałkowska 10", "Lotnisko Chopina"), model.trip().addressList.map { it.name })
        val quoted = standIn.server.quotes.last().toString()
        // The quote's text doubles as the failure message, showing what was priced.
        assertTrue(quoted, "Marszałkowska 10" in quoted && "Lotnisko Chopina" in quoted)
    }

    @Test
    fun withoutAnAccurateCarPositionNoStopIsAdded() {
        val model = standIn.start(StandInApp.DRIVER, "xmap" to standIn.base)
        model.priceState.value = CarLocation(XPoint(21.0172, 52.2213), accuracy = 80f, enabled = true)
        runBlocking { model.addNearbyStopCoroutine(null, model, null, Address(name = "Lotnisko Chopina", type = AddressKind.Place)) }
        // The page shows the no-location error, no address is added and no quote is asked.
        assertEquals(R.string.podanie_dojazdu_no_location, model.page().errorResourceID)
        assertEquals(listOf<Address>(), model.trip().addressList)
        assertTrue(standIn.server.quotes.isEmpty())
    }
}
