/*
 * Checks the meter's discounts and surcharges dialog under Robolectric with StandInApp's server.
 * The test starts the meter on a trip with an agreed price, opens the dialog, picks the increase,
 * and types percentages into its number field through semantics actions. okEnabled reads the OK
 * button's Disabled property. Typing 150 must leave OK disabled, and 50 must raise the meter's
 * price by half.
 */
package app.dialog

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.models.PageTaxometr
import app.models.PriceState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import pl.seldetix.ralteria.MainActivity
import ralteria.commonModels.TripPrice
import testing.StandInApp
import testing.click
import testing.mainPageSynced
import testing.screenNodes
import testing.waitFor

/** The meter's discounts and surcharges dialog, the first-commit PriceScreen, from the start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SurchargesDialogTest {
    private val standIn = StandInApp()

    /**
     * Set by the test; stop uses it to tear the activity down.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() {
        // The activity goes through pause, stop and destroy before the server stops.
        controller.pause().stop().destroy()
        standIn.stop()
    }

    /** The dialog's number field (the percentage or the amount), given [text]. */
    private fun MainActivity.typeNumber(text: String) =
        screenNodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    /**
     * Takes the last clickable node that has a child reading OK, and counts it as enabled when it
     * has no Disabled property.
     */
    private fun MainActivity.okEnabled() =
        screenNodes().last { SemanticsActions.OnClick in it.config && it.children.any { c -> "OK" in c.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } } }
            .config.getOrElse(SemanticsProperties.Disabled) { null } == null

    @Test
    fun anIncreaseByAPercentageRaisesTheMetersPriceAndOneOver100IsRefused() {
        standIn.prepare(StandInApp.DRIVER)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = activity.appModel
        waitFor { model.mainPageSynced() }
        // Gives the current trip an agreed, accepted price of 30.0. The meter must reach Works
        // before its price is read.
        model.updateTrip(model.trip().copy(price = TripPrice(priceOK = true, price = 30.0)))
        model.navigate(PageTaxometr)
        waitFor { model.fareController.getState().state == PriceState.Works }
        val before = model.fareController.getState().totalPrice
        activity.click("Rabaty i dopłaty")
        activity.click("Narzut")
        activity.typeNumber("150")
        // 150 percent is refused, so OK stays disabled.
        assertTrue(!activity.okEnabled())
        activity.typeNumber("50")
        activity.click("OK")
        waitFor { model.fareController.getState().totalPrice > before }
        // The increase is kept as a negative discount: 50 percent up is stored as -50.
        assertEquals(-50, model.trip().percentageDiscount)
        // The meter's total grows by half, within 0.5; for example, a price of 30.0 would become
        // 45.0.
        assertEquals(before * 1.5, model.fareController.getState().totalPrice, 0.5)
    }
}
