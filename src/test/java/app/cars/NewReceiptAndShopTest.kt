/*
 * Tests two main-menu entries under Robolectric with StandInApp's server: the manual receipt form
 * and the shop. open logs in the account given as JSON, waits for the main page to show the entry,
 * and then opens it. The receipt test fills both addresses through the address dialog, enters the
 * amount and length, issues the receipt, and reads the one document the server holds. The other
 * two tests check that a zero amount is refused and that the shop opens the payment link.
 */
package app.cars

import android.content.Intent
import app.models.PageInvoice
import app.models.PageMain
import app.models.PageNotClearedReceipt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.seldetix.ralteria.MainActivity
import testing.StandInApp
import testing.click
import testing.enabled
import testing.openFromMenu
import testing.screenTexts
import testing.typeInto
import testing.waitFor

/** The main menu's "Nowy paragon" (the manual trip's form, its receipt issued by the stand-in server) and "Sklep" (the service's payment). */
@RunWith(RobolectricTestRunner::class)
class NewReceiptAndShopTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    /** Logged in on the main page with the price list synced, then the menu's [item]. */
    private fun open(item: String): MainActivity {
        standIn.prepare("""{"user":"taxi1","password":"haslo1","idCar":"V1","priceListName":"Warszawa"}""", "xmap" to standIn.base)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the item's text as well makes sure the menu is drawn before it is opened.
        waitFor { activity.appModel.page().page == PageMain && item in activity.screenTexts() }
        activity.openFromMenu(item)
        return activity
    }

    private fun MainActivity.address(field: String, typed: String, found: String) {
        click(field)
        typeInto("Adres", typed)
        waitFor { found in screenTexts() }
        click(found)
        waitFor { "Zatwierdź" in screenTexts() }
        click("Zatwierdź")
        // The field then shows a text that starts with the chosen address and may continue after
        // it.
        waitFor { "Adres" !in screenTexts() && screenTexts().any { it.startsWith(found) } }
    }

    @Test
    fun theFormsReceiptGoesToTheServerWithItsAmountAndLengthAndComesBackToTheForm() {
        val activity = open("Nowy paragon")
        assertEquals(PageNotClearedReceipt, activity.appModel.page().page)
        // Two typed letters, Ma, must be enough for the dialog to suggest the address.
        activity.address("Skąd", "Ma", "Marszałkowska 10")
        activity.address("Dokąd", "Pu", "Puławska 145")
        activity.typeInto("Kwota", "35.5")
        activity.typeInto("Długość trasy (km)", "7.25")
        activity.click("Wystaw paragon")
        waitFor { activity.appModel.page().page == PageInvoice }
        // single() fails unless exactly one document was issued.
        val doc = standIn.server.docs.values.single()
        assertEquals("paragon" to 35.5, doc.kind to doc.request["kwota"].toString().toDouble())
        // The length goes out in metres, so 7.25 km becomes 7250.
        assertEquals("7250", doc.request["trasa_dlugosc"].toString())
        // The addresses field must hold both streets.
        assertTrue(doc.request["adresy"].toString().let { "Marszałkowska" in it && "Puławska" in it })
        activity.click("Wróć")  // the invoice page's back brings a manual trip back to its form, as entered
        waitFor { activity.appModel.page().page == PageNotClearedReceipt }
        // The form still shows the destination entered before.
        assertTrue(activity.screenTexts().any { it.startsWith("Puławska 145") })
    }

    @Test
    fun anAmountOfZeroIsRefused() {
        val activity = open("Nowy paragon")
        activity.typeInto("Kwota", "0")
        // An amount of zero leaves the issue button disabled.
        assertFalse(activity.enabled("Wystaw paragon"))
    }

    @Test
    fun theShopShowsTheUnpaidServiceAndItsButtonOpensThePaymentInTheBrowser() {
        val activity = open("Sklep")
        assertTrue("Usługa nieopłacona" in activity.screenTexts())
        activity.click("Opłać usługę")
        // The intent the button started, as recorded by Robolectric's shadow application.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A view intent to the server's payment path for the logged-in user, taxi1.
        assertEquals(Intent.ACTION_VIEW to "${standIn.base}/platnosc/taxi1", started.action to started.dataString)
    }
}
