/*
 * Two Robolectric tests compose the route map, and beside it the markers map, inside a bare
 * ComponentActivity, then let the main looper run for about 300 ms of real time before asserting.
 * Both find the MapView instances the composables created by walking the window's view tree. The
 * first reads back, through the annotation plugin's managers, the polyline and point the route map
 * added and the access token its config set. The second compares each map view's pixel size with
 * the dp size its caller asked for.
 */
package app.ui3

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mapbox.common.MapboxOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ralteria.commonModels.XPoint
import testing.resumeComposeDispatcher

/** The first-commit route map (routeMapContent) draws its line and markers on the Mapbox stand-in, which has no renderer. */
@RunWith(RobolectricTestRunner::class)
class RouteMapTest {
    /**
     * Depth-first walk: a MapView is returned alone without looking inside it, any other ViewGroup
     * gives its children's results in child order, and a plain View gives an empty list.
     */
    private fun View.mapViews(): List<MapView> =
        if (this is MapView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).mapViews() } }.orEmpty()
    /**
     * Null when the tree holds no MapView, so the first test's !! then fails with a
     * NullPointerException rather than an assertion message.
     */
    private fun View.mapView(): MapView? = mapViews().firstOrNull()

    @Test
    fun theRouteAndItsEndMarkerAreOnTheMap() {
        val start = XPoint(21.01, 52.23)
        val end = XPoint(21.05, 52.25)
        // The polyline holds exactly these two points, and the coordinates assertion expects them
        // back in this order.
        val route = XMapPolyline(Color.BLUE, arrayListOf(start.toPoint(), end.toPoint()))
        // The marker sits at the route's end; its size of 1.6 is what the icon-size property is
        // checked against.
        val marker = XMapIcon(location = end, draggable = false, size = 1.6, alpha = 0.8, anchor = IconAnchor.BOTTOM,
            gfxResId = android.R.drawable.ic_menu_mylocation)
        resumeComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The 1 passed here is what the test later reads as the polyline's custom_data id, and
            // the config's "key" is what MapboxOptions.accessToken must hold afterwards.
            routeMapContent(Modifier, CameraPosition(start, 12.0), listOf(marker), route, null, 1, 56f, MapConfig("light", "dark", "key", false))
        }
        // The camera's fit to the route waits 100 ms of real time first; it is let run, so that nothing of it is left
        // for Compose's main-thread dispatcher when the test ends.
        repeat(10) { Thread.sleep(30); ShadowLooper.idleMainLooper() }
        // Both !! turn a missing map view or annotation plugin into a test failure.
        val plugin = activity.window.decorView.mapView()!!.getPlugin<AnnotationPlugin>("MAPBOX_ANNOTATION_PLUGIN_ID")!!
        // single() is applied twice: there must be exactly one polyline manager and it must show
        // exactly one line, so a second manager or a duplicated line also fails here.
        val line = plugin.managers.filterIsInstance<PolylineAnnotationManager>().single().shown.single()
        assertEquals(listOf(start.toPoint(), end.toPoint()), line.geometry.coordinates())
        // Color.BLUE has full alpha and only the blue channel set, which is why the line colour
        // reads back as rgba(0, 0, 255, 1.0).
        assertEquals("rgba(0, 0, 255, 1.0)", line.jsonObject["line-color"].asString)
        assertEquals(1, line.jsonObject["custom_data"].asJsonObject["id"].asInt)
        // Likewise exactly one point manager showing exactly one point, placed at the route's end.
        val point = plugin.managers.filterIsInstance<PointAnnotationManager>().single().shown.single()
        assertEquals(end.toPoint(), point.geometry)
        assertEquals(1.6, point.jsonObject["icon-size"].asDouble, 0.0)
        assertEquals("key", MapboxOptions.accessToken)
    }

    @Test
    fun theRouteMapAndTheMarkersMapTakeTheCallersSize() {
        val start = XPoint(21.01, 52.23)
        val route = XMapPolyline(Color.BLUE, arrayListOf(start.toPoint(), XPoint(21.05, 52.25).toPoint()))
        val marker = XMapIcon(location = start, draggable = false, size = 1.0, alpha = 1.0, anchor = IconAnchor.BOTTOM,
            gfxResId = android.R.drawable.ic_menu_mylocation)
        val config = MapConfig("light", "dark", "key", false)
        resumeComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                routeMapContent(Modifier.size(120.dp, 80.dp), CameraPosition(start, 12.0), listOf(marker), route, null, 1, 0f, config)
                // The marker callback ignores both of its arguments; only the map's size matters
                // here.
                pointMarkersContent(Modifier.size(60.dp, 40.dp), CameraPosition(start, 12.0), marker, null, { _, _ -> }, config)
            }
        }
        // The map views only have their laid-out size once the looper has run, so the same
        // settling as the first test comes before measuring.
        repeat(10) { Thread.sleep(30); ShadowLooper.idleMainLooper() }
        val density = activity.resources.displayMetrics.density
        // Converts the requested dp sizes to pixels: at density 1.0 the result is 120x80 and
        // 60x40; at 2.0 it is 240x160 and 120x80.
        val sizes = listOf(120 to 80, 60 to 40).map { (w, h) -> Math.round(w * density) to Math.round(h * density) }
        // The sizes are compared as sets, so the order in which mapViews finds the two views does
        // not matter.
        assertEquals(sizes.toSet(), activity.window.decorView.mapViews().map { it.width to it.height }.toSet())
    }
}
