@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.update

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        standIn.prepare(StandInApp.DRIVER)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = activity.appModel
        waitFor { model.page().page == PageMain }
        model.updateLocalParameters(model.localParameters().copy(showOverlay = true))
        activity.freeRide(0.0, 10.0, 1700.0)
        val meter = model.fareController
        assertEquals(PriceState.Works, meter.getState().state)
        // The activity's lifecycle tells the service it went to the background.
        controller.pause().stop()
        ShadowLooper.idleMainLooper()
        val root = model.overlayHost.composeView!!.getChildAt(0) as ViewRootForTest
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            texts += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            node.children.forEach(::walk)
        }
        walk(root.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(meter.getState().totalPrice > 0)
        assertEquals(listOf(AppUtils.formatPrice(meter.getState().totalPrice) + " zł"), texts)
        controller.start().resume()
        assertEquals(null, model.overlayHost.composeView)
    }
}
