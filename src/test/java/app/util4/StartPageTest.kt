/*
 * Sets up a start with an update already in the cache. offered writes a one-byte file named the
 * way the updater names its downloads, has the server offer those same bytes, and saves settings
 * whose newVersion is that version. The start page then shows the offer and stays on PageInitial
 * until it is answered. One test puts the update off and expects the main page. The other deletes
 * the file first, so the install fails with a toast, and still expects the main page.
 */
package app.util4

import app.models.PageInitial
import app.models.PageMain
import app.update.UpdateConfig
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import pl.seldetix.ralteria.MainActivity
import testing.StandInApp
import testing.click
import testing.screenTexts
import testing.waitFor

/**
 * The start page (TripDetailsHelper.MainScreen) with an update downloaded before and offered again by the stand-in update server:
 * its panel offers it (ConfirmationPanel); put off, or not handed to the installer (LoginToastCoroutine), the start goes on to login.
 */
@RunWith(RobolectricTestRunner::class)
class StartPageTest {
    private val standIn = StandInApp()
    private lateinit var controller: ActivityController<MainActivity>
    private val version = 202503009
    /**
     * Uses the same name pattern as the updater's downloads, so the start finds this file as the
     * downloaded update.
     */
    private val apk = File(RuntimeEnvironment.getApplication().externalCacheDir, "ralteRia_$version.apk")

    @After fun stop() {
        controller.pause().stop().destroy()
        standIn.stop()
    }

    private fun offered(): MainActivity {
        UpdateConfig.publicKey = ""
        // The content only has to match what the server offers on the next line.
        apk.writeBytes(byteArrayOf(1))
        standIn.server.addUpdate(version, apk.readBytes())
        // Settings JSON whose newVersion names the cached file's version, so the start treats the
        // update as downloaded already.
        standIn.prepare("""{"user":"taxi1","password":"haslo1","idCar":"V1","newVersion":$version}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        waitFor { "Aktualizuj" in activity.screenTexts() }
        assertTrue("Dostępna nowa wersja aplikacji: 2025.3" in activity.screenTexts())
        // The login waits for an answer to the offer, so the start page stays.
        assertEquals(PageInitial, activity.appModel.page().page)
        return activity
    }

    @Test
    fun anUpdatePutOffLetsTheLoginGoOn() {
        val activity = offered()
        activity.click("Później")
        waitFor { activity.appModel.page().page == PageMain }
        assertEquals(PageMain, activity.appModel.page().page)
    }

    @Test
    fun anUpdateWhoseFileIsGoneIsNotInstalledAndTheLoginGoesOn() {
        val activity = offered()
        // The file is removed after the offer is on screen, so it is missing only when Aktualizuj
        // is clicked.
        apk.delete()
        activity.click("Aktualizuj")
        waitFor { activity.appModel.page().page == PageMain }
        // The failure shows as a toast and does not stop the start.
        assertEquals("Nie udało się zainstalować aktualizacji", ShadowToast.getTextOfLatestToast())
        assertEquals(PageMain, activity.appModel.page().page)
    }
}
