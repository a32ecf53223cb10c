package ui

import android.view.View
import android.view.ViewGroup
import app.models.CarLocation
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import app.models.PageMain
import app.models.PageReceipt
import app.models.PriceState
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import overview.TripOverview
import pl.seldetix.ralteria.MainActivity
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind
import ralteria.commonModels.DateTime
import ralteria.commonModels.XPoint
import testing.StandInApp
import testing.click
import testing.screenTexts
import testing.waitFor

/** The main page after the stand-in login: the first-commit MainScreen, whose trip controls act on the meter. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val standIn = StandInApp()

    @After fun stop() = standIn.stop()

    @Test
    fun theMainPagePausesResumesAndStopsTheMeterAfterConfirming() {
        standIn.prepare("""{"user":"taxi1","password":"haslo1","idCar":"V1","priceListName":"Warszawa"}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.appModel.page().page == PageMain }
        val model = activity.appModel
        model.priceState.value = CarLocation(XPoint(21.03, 52.08), accuracy = 5f, speed = 36f, enabled = true)
        waitFor { "36 km/h" in activity.screenTexts().joinToString() }
        assertTrue(" 36 km/h" in activity.screenTexts())

        model.updateTrip(model.trip().copy(startTripDate = DateTime(LocalDateTime.now()),
            addressList = listOf(Address(city = "Warszawa", street = "Marszałkowska", number = "1", type = AddressKind.Address))))
        TripOverview.startOdometer(model)
        val meter = model.fareController
        waitFor { meter.getState().state == PriceState.Works && "Pauza" in activity.screenTexts() }
        activity.click("Pauza")
        assertEquals(PriceState.Paused, meter.getState().state)
        waitFor { "Wznów" in activity.screenTexts() }
        activity.click("Wznów")
        assertEquals(PriceState.Works, meter.getState().state)

        activity.click("Zakończ kurs")
        waitFor { "OK" in activity.screenTexts() }
        assertEquals(PriceState.Works, meter.getState().state)
        activity.click("OK")
        assertEquals(PriceState.Closed, meter.getState().state)
        assertEquals(PageReceipt, model.page().page)
        assertFalse("Pauza" in activity.screenTexts())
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
        fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).mapView() } }
        waitFor { activity.window.decorView.mapView() != null }
        repeat(10) { Thread.sleep(30); ShadowLooper.idleMainLooper() }
        val plugin = activity.window.decorView.mapView()!!.getPlugin<AnnotationPlugin>("MAPBOX_ANNOTATION_PLUGIN_ID")!!
        val line = plugin.managers.filterIsInstance<PolylineAnnotationManager>().single().shown.single()
        assertEquals(listOf(start.toPoint(), end.toPoint()), line.geometry.coordinates())
    }
}
