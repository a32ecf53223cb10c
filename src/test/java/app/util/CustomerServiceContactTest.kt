/*
 * Starts a logged-in model with StandInApp, reads the customer-service contact through
 * ViewModelAction kind 15, and composes AppUtils.customerServiceContact with that contact in a
 * bare ComponentActivity. The shown texts must include the heading passed in, plus the contact's
 * phone number and e-mail address. A click on the phone number must start a dial intent with a
 * tel: URI for that number.
 */
package app.util

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.models.CustomerServiceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandInApp
import testing.click
import testing.screenTexts

/** The company's customer-service contact, brought by the update server's app info at the start, shown by the first-commit AppUtils.customerServiceContact. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceContactTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    @Test
    fun theContactShowsThePhoneAndEmailTheModelHolds() {
        val model = standIn.start()
        // Kind 15 reads the contact the company names "Novitus".
        val contact = app.trip.actions.ViewModelAction(model, 15)() as CustomerServiceInfo
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The heading text is passed in; it is not taken from the contact.
        activity.setContent { AppUtils.customerServiceContact(model, contact, "Obsługa klienta", currentComposer, 0) }
        val texts = activity.screenTexts()
        // containsAll ignores order and any other texts on screen.
        assertTrue(texts.containsAll(listOf("Obsługa klienta", "221234500", "serwis@kasy.example")))
        activity.click("221234500")
        // Robolectric records the intent that the click started as the next started activity.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:221234500", dial.action to dial.dataString)
    }
}
