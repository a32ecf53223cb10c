/*
 * Logs the driver in through MainActivity and opens the about page from the menu. It waits for the
 * printer check to report that no printer was found, then checks that the node holding the Test
 * label is disabled.
 */
package app.ui.dialogs

import androidx.compose.ui.semantics.SemanticsProperties
import app.models.PageMain
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import pl.seldetix.ralteria.MainActivity
import testing.StandInApp
import testing.openFromMenu
import testing.screenNodes
import testing.screenTexts
import testing.waitFor

/** The settings' printer check (the first-commit CheckStatusCoroutine), from the start; no printer is attached here. */
@RunWith(RobolectricTestRunner::class)
class PrinterCheckTest {
    private val standIn = StandInApp()

    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() {
        controller.pause().stop().destroy()
        standIn.stop()
    }

    @Test
    fun theSettingsPrinterCheckFindsNoPrinterAndLeavesItsTestOff() {
        standIn.prepare(StandInApp.DRIVER)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.appModel.page().page == PageMain }
        activity.openFromMenu("O aplikacji")
        waitFor { "Nie znaleziono drukarki" in activity.screenTexts() }
        // The clickable node is found through its child, which carries the Test text; children
        // without text count as having an empty list.
        val test = activity.screenNodes().first { node -> node.children.any { "Test" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } } }
        assertTrue(SemanticsProperties.Disabled in test.config)
    }
}
