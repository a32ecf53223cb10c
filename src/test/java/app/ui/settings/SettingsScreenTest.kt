/*
 * Logs the driver in and, from the main menu's about page, checks four settings: the navigation
 * app, the fares display mode, the version history dialog and the theme. Each test starts a fresh
 * activity through signedIn and reads the results back from the app model's settings or from the
 * screen texts. The theme test draws the decor view in native graphics mode and samples one
 * background pixel's luminance before and after the change.
 */
package app.ui.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.models.FaresDisplayMode
import app.models.NavigationType
import app.models.PageMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pl.seldetix.ralteria.MainActivity
import testing.StandInApp
import testing.openFromMenu
import testing.check
import testing.click
import testing.screenNodes
import testing.screenTexts
import testing.waitFor

/** The first-commit settings screen, on the about page that the main menu opens, after the stand-in login. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    /**
     * Prepares the driver login on the server, builds the activity and waits for the main page,
     * the start every test here needs.
     */
    private fun signedIn(): MainActivity {
        standIn.prepare(StandInApp.DRIVER)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.appModel.page().page == PageMain }
        return activity
    }

    @Test
    fun theSettingsPageChoosesTheNavigationAppAndTheSettingsHoldIt() {
        val activity = signedIn()
        activity.openFromMenu("O aplikacji")
        waitFor { "Waze" in activity.screenTexts() }
        // Google holds before the click, so the assertion after it shows that the click changed
        // the setting.
        assertEquals(NavigationType.Google, activity.appModel.settings().navigationType)
        activity.click("Waze")
        assertEquals(NavigationType.Waze, activity.appModel.settings().navigationType)
    }

    /** "Zmień tryb taryf" offers the three fare modes by their labels, the one in force (Standard) marked; a click stores another. */
    @Test
    fun theFaresModeDialogMarksTheModeInForceAndStoresTheOneChosen() {
        val activity = signedIn()
        activity.openFromMenu("O aplikacji")
        activity.click("Zmień tryb taryf")
        // The title's two leading spaces are part of its text, so the match must keep them.
        waitFor { "  Wybierz tryb taryf" in activity.screenTexts() }
        // The check mark prefix marks the mode in force, standard here; the other two labels carry
        // no prefix.
        assertTrue(activity.screenTexts().containsAll(listOf("\u2714 Taryfa standardowa", "Taryfa w mieście i poza miastem", "Taryfa automatyczna")))
        activity.click("Taryfa automatyczna")
        assertEquals(FaresDisplayMode.Automatic, activity.appModel.settings().faresDisplayMode)
    }

    /** The version's row opens the version history, which the server's parameters give (DialogBodyContent); its header closes it. */
    @Test
    fun theAboutPageShowsTheVersionAndItsHistory() {
        val activity = signedIn()
        activity.openFromMenu("O aplikacji")
        waitFor { "Ustawienia" in activity.screenTexts() }
        assertTrue("Ralteria v2025.2.0.9" in activity.screenTexts())
        activity.click("Ralteria v2025.2.0.9")
        // The history's entries come from the server's parameters, so the wait lasts until the
        // dialog shows them.
        waitFor { "• Płatność BLIK kodem" in activity.screenTexts() }
        assertTrue("2025.1" in activity.screenTexts())
        // Clicking the header closes the dialog, which the 2025.1 entry disappearing confirms.
        activity.click("  Historia wersji")
        waitFor { "2025.1" !in activity.screenTexts() }
    }

    /** The theme chosen on the about page's settings, once confirmed, colours the main page's background (the root's AppTheme). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDarkThemeChosenInTheSettingsColoursThePages() {
        val activity = signedIn()
        // screenNodes forces a fresh layout so the drawing reflects the current theme; the pixel 4
        // px from the right edge at mid height is read as luminance from 0 to 1.
        fun background(): Float {
            activity.screenNodes()  // laid out anew
            val view = activity.window.decorView
            val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            return Color.luminance(shot.getPixel(view.width - 4, view.height / 2))
        }
        // The light start must read above 0.8, and after the dark theme is confirmed below 0.1.
        assertTrue(background() > 0.8f)
        activity.openFromMenu("O aplikacji")
        activity.check("Motyw systemowy")
        activity.check("Ciemny motyw")
        // The top bar's check (the rightmost button without text) confirms, back to the main page.
        activity.screenNodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.children.isEmpty() }
            .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!()
        assertEquals(PageMain, activity.appModel.page().page)
        assertTrue(background() < 0.1f)
    }
}
