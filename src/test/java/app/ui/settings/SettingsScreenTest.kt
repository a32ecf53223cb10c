package app.ui.settings

import app.models.NavigationType
import app.models.PageAbout
import app.models.PageConfirmSettings
import app.models.PageMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.seldetix.ralteria.MainActivity
import testing.StandInApp
import testing.click
import testing.screenTexts
import testing.waitFor

/** The first-commit settings screen, on the pages MainActivity draws it for, after the stand-in login. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    private fun signedIn(): MainActivity {
        standIn.prepare(StandInApp.DRIVER)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.appModel.page().page == PageMain }
        return activity
    }

    @Test
    fun theSettingsPageChoosesTheNavigationAppAndTheSettingsHoldIt() {
        val activity = signedIn()
        activity.appModel.navigateTo(PageConfirmSettings)
        waitFor { "Waze" in activity.screenTexts() }
        assertEquals(NavigationType.Google, activity.appModel.settings().navigationType)
        activity.click("Waze")
        assertEquals(NavigationType.Waze, activity.appModel.settings().navigationType)
    }

    /** The version's row opens the version history, which the server's parameters give (DialogBodyContent); its header closes it. */
    @Test
    fun theAboutPageShowsTheVersionAndItsHistory() {
        val activity = signedIn()
        activity.appModel.navigateTo(PageAbout)
        waitFor { "Ustawienia" in activity.screenTexts() }
        assertTrue("Ralteria v2025.2.0.9" in activity.screenTexts())
        activity.click("Ralteria v2025.2.0.9")
        waitFor { "• Płatność BLIK kodem" in activity.screenTexts() }
        assertTrue("2025.1" in activity.screenTexts())
        activity.click("  Historia wersji")
        waitFor { "2025.1" !in activity.screenTexts() }
    }
}
