/*
 * Covers the app updater as it runs after login. The server that StandInApp runs is given an
 * update through addUpdate, and the app is started with update_key set to that server's public
 * key. loggedIn then waits until apkUpdater's run has completed. A file of the right size is
 * expected in the external cache as ralteRia_<version>.apk, and after a second start an offer is
 * expected on screen. A file whose size differs from the announced one leaves no such file in the
 * cache and leaves newVersion at 0.
 */
package app.update

import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import pl.seldetix.ralteria.MainActivity
import testing.StandInApp
import testing.screenTexts
import testing.waitFor

/**
 * The updater's run at the login: the stand-in update server offers a newer version signed with the key the app's settings
 * hold; its file, sent with get-app's 304, is verified into the cache and offered at the next start.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateDownloadTest {
    private val standIn = StandInApp()
    /**
     * Nullable because the first start goes through StandInApp.start, and only the second start
     * builds a controller here.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val version = 202601009
    /**
     * 3000 bytes whose values wrap round every 256; all that matters is that they match the saved
     * file byte for byte.
     */
    private val apk = ByteArray(3000) { it.toByte() }
    /**
     * The updater saves its file here, and the assertions read it from here.
     */
    private val cache = RuntimeEnvironment.getApplication().externalCacheDir!!

    @After fun stop() {
        controller?.pause()?.stop()?.destroy()
        standIn.stop()
    }

    /** The start to the main page, then the updater's run to its end. */
    private fun loggedIn() = standIn.start(StandInApp.DRIVER, "update_key" to standIn.server.updatePublicKey).also { model ->
        waitFor { model.apkUpdater().updateRun?.isCompleted == true }
    }

    @Test
    fun aNewerVersionIsDownloadedAtTheLoginAndOfferedAtTheNextStart() {
        standIn.server.addUpdate(version, apk)
        // The first model is destroyed before the second start.
        loggedIn().onDestroy()
        assertArrayEquals(apk, File(cache, "ralteRia_$version.apk").readBytes())

        // Prepared again with the same update key for the second start.
        standIn.prepare(null, "update_key" to standIn.server.updatePublicKey)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        waitFor { "Aktualizuj" in activity.screenTexts() }
        assertTrue("Dostępna nowa wersja aplikacji: 2026.1" in activity.screenTexts())
    }

    @Test
    fun aFileWhoseSizeIsNotFileSizeIsNotKept() {
        // The announced size is one byte more than the bytes actually sent.
        standIn.server.addUpdate(version, apk, size = apk.size + 1)
        val model = loggedIn()
        // Only files with the updater's prefix are checked, so other content in the cache does not
        // matter.
        assertEquals(emptyList<String>(), cache.list()!!.filter { it.startsWith("ralteRia_") })
        assertEquals(0, model.currentParameters().newVersion)
    }
}
