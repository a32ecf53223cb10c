package ui

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import app.models.PageMain
import app.models.PageReceipt
import app.models.PriceState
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
import org.robolectric.shadows.ShadowLooper
import pl.seldetix.ralteria.MainActivity
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind
import ralteria.commonModels.XPoint
import testing.StandInApp
import testing.click
import testing.enabled
import testing.gpsFix
import testing.screenTexts
import testing.waitFor

/** The main page after the stand-in login: the first-commit MainScreen, whose trip controls start and act on the meter. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    /**
     * Counts the fixes made in this instance. The prefix increment gives the first fix 1 and the
     * next 2, so no two fixes in a test share a value. JUnit 4 makes a new instance for each test,
     * which restarts the count.
     */
    private var fixes = 0L

    private fun fix(meters: Double) = gpsFix(meters, ++fixes)

    @Test
    fun aFreeRideStartsOnTheSyncedPriceListCountsPausesResumesAndStopsAfterConfirmingIntoTheDriversPayments() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        standIn.prepare("""{"user":"taxi1","password":"haslo1","idCar":"V1","priceListName":"Warszawa"}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.appModel.page().page == PageMain }
        val model = activity.appModel
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.simulateLocation(fix(0.0))
        waitFor { activity.enabled("Start") }
        // screenTexts() is matched by whole entry, so the leading space in " 50 km/h" has to match
        // too.
        assertTrue(" 50 km/h" in activity.screenTexts())

        val meter = model.fareController
        // With 9000 m already counted, the 5000 ± 50 m check below passes only if Start begins a
        // new count instead of adding to this one.
        meter.setState(meter.getState().copy(distanceInMeters = 9000.0, distancePrice = 40.0, state = PriceState.Closed))  // an earlier ride's count
        activity.click("Start")
        waitFor { meter.getState().state == PriceState.Works && "Pauza" in activity.screenTexts() }
        val list = meter.getState().priceList!!
        assertEquals(model.timerModel.getUiState(), list)
        // Checks that the meter and timerModel share one price list and one set of possible
        // surcharges.
        assertTrue(meter.tariffs.hasValidPolygons && model.trip().possibleSurcharges == model.timerModel.mainState.value)
        // After sending each fix, the test waits until the model's location has that fix's
        // latitude before sending the next, so the three fixes arrive one at a time.
        listOf(0.0, 2500.0, 5000.0).map(::fix).forEach { gps.simulateLocation(it); waitFor { model.location().location.latitude == it.latitude } }
        assertEquals(5000.0, meter.getState().distanceInMeters, 50.0)
        assertTrue(meter.getState().totalPrice > list.starting_price)
        activity.click("Pauza")
        // Checked right after the click, with no wait, so the pause must take effect at once.
        assertEquals(PriceState.Paused, meter.getState().state)
        waitFor { "Wznów" in activity.screenTexts() }
        activity.click("Wznów")
        assertEquals(PriceState.Works, meter.getState().state)

        activity.click("Zakończ kurs")
        waitFor { "OK" in activity.screenTexts() }
        // Ending asks for confirmation first, and until OK is clicked the ride still counts.
        assertEquals(PriceState.Works, meter.getState().state)
        activity.click("OK")
        assertEquals(PriceState.Closed, meter.getState().state)
        assertEquals(PageReceipt, model.page().page)
        assertFalse("Pauza" in activity.screenTexts())
        assertTrue(activity.screenTexts().containsAll(listOf("Faktura", "BLIK")))  // the seed driver's trip allows both
    }

    @Test
    fun theMainPageDrawsTheTripsRouteOnTheMap() {
        standIn.prepare("""{"user":"taxi1","password":"haslo1","idCar":"V1"}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.appModel.page().page == PageMain }
        val start = XPoint(21.01, 52.23)
        val end = XPoint(21.05, 52.25)
        activity.appModel.updateTrip(activity.appModel.trip().copy(addressList = listOf(
            Address(city = "Warszawa", street = "Marszałkowska", number = "1", type = AddressKind.Address, location = start),
            Address(city = "Warszawa", street = "Puławska", number = "2", type = AddressKind.Address, location = end))))
        // Searches the view tree depth-first for the first MapView and gives null when there is
        // none.
        fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).mapView() } }
        waitFor { activity.window.decorView.mapView() != null }
        // About 300 ms of sleeping and idling the main looper, so work posted to the main thread
        // has run before the route is read.
        repeat(10) { Thread.sleep(30); ShadowLooper.idleMainLooper() }
        val plugin = activity.window.decorView.mapView()!!.getPlugin<AnnotationPlugin>("MAPBOX_ANNOTATION_PLUGIN_ID")!!
        // single() fails the test unless there is exactly one polyline manager holding exactly one
        // line.
        val line = plugin.managers.filterIsInstance<PolylineAnnotationManager>().single().shown.single()
        assertEquals(listOf(start.toPoint(), end.toPoint()), line.geometry.coordinates())
    }
}
