/*
 * Runs MainActivity as a logged-in driver with location and overlay permission granted and the
 * overlay switched on in the local parameters. It starts a ride so the meter works, then sends the
 * activity to the background through its lifecycle. The overlay that the model's overlayHost puts
 * up must hold exactly one text, the meter's total price followed by zł. Bringing the activity
 * back must remove the overlay, leaving composeView null.
 */
package app.update

import app.models.PageMain
import android.Manifest
import app.util.AppUtils
import app.models.PriceState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import pl.seldetix.ralteria.MainActivity
import testing.StandInApp
import testing.composeNodes
import testing.texts
import testing.freeRide
import testing.waitFor

/** The meter's overlay over other apps (AppViewModel.updateOverlay), drawn by the first-commit UpdateScreenLambda, case 0. */
@RunWith(RobolectricTestRunner::class)
class OverlayTest {
    private val standIn = StandInApp()
    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() {
        controller.pause().stop().destroy()
        standIn.stop()
    }

    @Test
    fun leftForAnotherAppWithTheMeterRunningTheOverlayShowsTheMetersPriceAndGoesOnReturn() {
        // Overlay permission is granted under Robolectric, so the overlay can be drawn at all.
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, since the ride below runs on location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        standIn.prepare(StandInApp.DRIVER)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = activity.appModel
        waitFor { model.page().page == PageMain }
        // showOverlay is switched on only after the main page is reached; it is copied from the
        // current parameters so the other settings stay as they are.
        model.updateLocalParameters(model.localParameters().copy(showOverlay = true))
        // Drives a ride on the meter, after which its state is Works, as asserted next.
        activity.freeRide(0.0, 10.0, 1700.0)
        val meter = model.fareController
        assertEquals(PriceState.Works, meter.getState().state)
        // The activity's lifecycle tells the service it went to the background.
        controller.pause().stop()
        // Runs the overlay's composition on the main looper before its texts are read.
        ShadowLooper.idleMainLooper()
        val texts = model.overlayHost.composeView!!.composeNodes().flatMap { it.texts() }
        // A positive total, so the text check below cannot be met by a zero price.
        assertTrue(meter.getState().totalPrice > 0)
        assertEquals(listOf(AppUtils.formatPrice(meter.getState().totalPrice) + " zł"), texts)
        controller.start().resume()
        // Resuming the activity takes the overlay down.
        assertEquals(null, model.overlayHost.composeView)
    }
}
