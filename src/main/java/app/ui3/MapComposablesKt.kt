/*
 * Builds Mapbox map views in Compose and keeps their annotations in step with composable inputs.
 * createMapView creates one MapView with the chosen style, camera and plugins, hosts it through
 * AndroidView, forwards lifecycle start and stop, and moves the camera when cameraPosition changes
 * unless manualCamera is set. pointMarkersContent and routeMapContent build on that view. They
 * fetch annotation managers from the annotation plugin, then add or replace markers and route
 * lines tagged by a numeric id in custom data, and attach click, marker-sync or route-fitting
 * effects. Annotation work runs inside remember blocks, so it reruns only when its keys change.
 */
@file:JvmName("MapComposablesKt")

package app.ui3

import A4.*
import B4.*
import B4.c_2
import B4.e_2
import B4.f_2
import B4.k_2
import B4.l_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.gson.JsonObject
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.LineString
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import effects.MarkerClickEffect
import k8.A_2
import kotlinx.coroutines.CoroutineScope
import model.GeoLocation
import x4.o_2

@Composable
fun mapLifecycleEffect(view: MapView) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Remembered per view and lifecycle so DisposableEffect gets a stable lambda; it registers the
    // observer on entry and removes it on dispose, so a new view or lifecycle swaps observers
    // without leaving the old one attached.
    val observer: DisposableEffectScope.() -> DisposableEffectResult = remember(view, lifecycle) {
        {
            // Only start and stop reach the view; every other lifecycle event is ignored.
            val lifecycleObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    view.onStart()
                } else if (event == Lifecycle.Event.ON_STOP) {
                    view.onStop()
                }
            }
            lifecycle.addObserver(lifecycleObserver)
            onDispose { lifecycle.removeObserver(lifecycleObserver) }
        }
    }

    DisposableEffect(context, view, lifecycle, effect = observer)
}

@Composable
fun syncPointAnnotations(view: MapView, pointManager: e_2, markers: b6.b_2<XMapIcon>) {
    val context = LocalContext.current
    // Rebuilds the whole point set whenever view, manager or marker list changes: g and h are
    // cleared first, with n() or m() called only when that collection was non-empty, then one
    // annotation is added per marker.
    remember(view, pointManager, markers) {
        if (pointManager.g.isNotEmpty()) {
            pointManager.g.clear()
            pointManager.n()
        }
        if (pointManager.h.isNotEmpty()) {
            pointManager.h.clear()
            pointManager.m()
        }

        for (marker in markers) {
            // Unlike upsertPointAnnotation, no id JSON is attached here, so the id lookup there
            // never matches these markers.
            val annotationBuilder = f_2()
            val point = marker.location.toPoint()
            annotationBuilder.p = point
            annotationBuilder.t = marker.size
            annotationBuilder.n = marker.draggable
            annotationBuilder.r = marker.anchor
            annotationBuilder.u = marker.alpha
            annotationBuilder.s = marker.rotate
            val drawable = I5.d.z(context, marker.gfxResId)
            var bitmap = drawableToBitmap(drawable)
            // The resource must render through drawableToBitmap; a null bitmap throws here.
            val measuredBmp = bitmap!!
            annotationBuilder.q = measuredBmp
            pointManager.e(annotationBuilder)
        }
        markers
    }
}

@Composable
fun updateLineAnnotation(
    view: MapView,
    annotations: k_2,
    id: Int,
    route: RouteSegmentList?
) {
    // Keyed on view, manager and route but not id. Any line already tagged with this id is removed
    // first, so each id has at most one line, and a null route only removes it. Example: a new
    // route for id 2 deletes the old id-2 line, then adds one.
    remember(view, annotations, route) {
        // Replace the line previously tagged with the same id.
        val all = annotations.g.values + annotations.h.values
        val existing = all.firstOrNull {
            // Annotations lacking custom_data or an id give null and never match.
            val customData = it.b.get("custom_data")?.asJsonObject
            customData?.get("id")?.asInt == id
        }
        existing?.let { annotations.f(it) }

        if (route == null) {
            return@remember null
        }
        val jsonObject = JsonObject()
        // Tags the new line with the id that the lookup above matches on later passes.
        jsonObject.addProperty("id", id)
        val lineBuilder = l_2()
        val lineString = LineString.fromLngLats(route.points)
        lineBuilder.o = (lineString)
        lineBuilder.s_3 = A_2.f(route.color)
        lineBuilder.q = (0.8)
        lineBuilder.r = (8.0)
        lineBuilder.p = (1.0)
        lineBuilder.n = (jsonObject)

        annotations.e(lineBuilder)
    }
}

@Composable
fun pointMarkersContent(
    modifier: Modifier = Modifier,
    cameraPosition: CameraPosition,
    marker1: XMapIcon,
    marker2: XMapIcon? = null,
    onClick: (Int, GeoLocation) -> Unit,
    mapConfig: MapConfig,
) {
    val view = createMapView(cameraPosition, mapConfig = mapConfig, modifier = modifier)
    val pointManager = getAnnotationPlugin(view)
    // marker1 is non-null, so its upsert yields an annotation. A null marker2 removes any id-2
    // marker and leaves annotation2 null.
    val annotation1 = upsertPointAnnotation(view, pointManager, 1, marker1)!!
    val annotation2 = upsertPointAnnotation(view, pointManager, 2, marker2)

    val onClickKey = remember(view, pointManager, onClick) {
        MarkerClickEffect(view, pointManager, onClick, 4)
    }
    // DisposableEffect restarts only when its key changes, so a new onClick builds a new effect
    // object that is not applied until pointManager changes.
    DisposableEffect(pointManager, effect = onClickKey)

    val pos1Key = remember(annotation1, marker1, view, pointManager) {
        MarkerSyncEffect(annotation1, marker1, view, pointManager)
    }
    // Marker 1 sync restarts whenever marker1 changes.
    DisposableEffect(marker1, effect = pos1Key)

    // The second sync effect exists only while marker2 is set, and is built without the view.
    if (marker2 != null) {
        val pos2Key = remember(annotation2, marker2, pointManager) {
            MarkerSyncEffect(annotation2, marker2, pointManager)
        }
        DisposableEffect(marker2, effect = pos2Key)
    }
}

@Composable
fun routeMapContent(
    modifier: Modifier = Modifier,
    cameraPosition: CameraPosition,
    icons: b6.b_2<XMapIcon>,
    routeStart: RouteSegmentList?,
    routeEnd: RouteSegmentList?,
    key: Int,
    lineWidth: Float,
    mapConfig: MapConfig,
) {
    // Manual camera is on: fitRouteInView frames the map, not cameraPosition.
    val v = createMapView(cameraPosition, true, mapConfig, modifier)
    // Lines come from the plugin's e(2) manager and points from e(3); both are remembered per
    // view.
    val lineManager = remember(v) {
        val plugin = v.getPlugin<A4.i>("MAPBOX_ANNOTATION_PLUGIN_ID")!!
        plugin.e(2) as k_2
    }
    val pointManager = getAnnotationPlugin(v)
    syncPointAnnotations(v, pointManager, icons)
    // routeEnd uses id 2 and routeStart id 1, so either route can change or disappear without
    // touching the other.
    updateLineAnnotation(v, lineManager, 2, routeEnd)
    updateLineAnnotation(v, lineManager, 1, routeStart)

    val keyObj: suspend CoroutineScope.() -> Unit = remember(v, routeStart, routeEnd, icons) {
        {
            fitRouteInView(v, routeStart, routeEnd, icons, lineWidth)
        }
    }
    // The block is rebuilt when view, routes or icons change, but LaunchedEffect restarts only on
    // key, so callers change key to refit.
    LaunchedEffect(key, block = keyObj)
}

/**
 * A BitmapDrawable returns its own bitmap. Other drawables are re-created from their constant
 * state and drawn at intrinsic size into a new ARGB_8888 bitmap. Null input or no constant state
 * returns null. A drawable with no intrinsic size reports -1, and createBitmap throws.
 */
fun drawableToBitmap(value: Drawable?): Bitmap? {
    if (value is BitmapDrawable) {
        return value.bitmap
    } else if (value != null) {
        val constantState = value.constantState
        if (constantState != null) {
            // mutate() keeps setBounds here from changing other drawables that share the same
            // state.
            val drawable = constantState.newDrawable().mutate()
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            val config = Bitmap.Config.ARGB_8888
            val createBitmap = Bitmap.createBitmap(width, height, config)
            val canvas = Canvas(createBitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return createBitmap
        }
    }
    return null
}

@Composable
fun upsertPointAnnotation(
    view: MapView,
    pointManager: e_2,
    id: Int,
    marker: XMapIcon?
): c_2? {
    val context = LocalContext.current
    // Keyed on view, manager and marker, not id. Any marker tagged with the same id is removed
    // first; a null marker then returns null, otherwise the new annotation is returned as c_2.
    return remember(view, pointManager, marker) {
        // Replace the marker previously tagged with the same id.
        val all = pointManager.g.values + pointManager.h.values
        val existing = all.firstOrNull {
            val customData = it.b.get("custom_data")?.asJsonObject
            customData?.get("id")?.asInt == id
        }
        existing?.let { pointManager.f(it) }

        val customJson = JsonObject()
        customJson.addProperty("id", id)
        
        if (marker == null) {
            return@remember null
        }

        val builder = f_2()
        builder.p = (marker.location.toPoint())
        builder.t = (marker.size)
        builder.n = (marker.draggable)
        builder.r = (marker.anchor)
        builder.u = (marker.alpha)
        builder.s = (marker.rotate)
        
        val drawable = I5.d.z(context, marker.gfxResId)
        val bitmap = drawableToBitmap(drawable)
        val measuredBmp = bitmap!!
        builder.q = (measuredBmp)
        // Stores the id JSON that the lookup above reads back on the next pass.
        builder.o = (customJson)

        pointManager.e(builder) as c_2
    }
}

@Composable
fun getAnnotationPlugin(view: MapView): e_2 {
    return remember(view) {
        // Requires the annotation plugin, which createMapView registers; the e(3) manager is
        // remembered per view.
        view.getPlugin<A4.i>("MAPBOX_ANNOTATION_PLUGIN_ID")!!.e(3) as e_2
    }
}

// Unless manualCamera is set, the camera follows cameraPosition.
@Composable
fun createMapView(cameraPosition: CameraPosition, manualCamera: Boolean = false, mapConfig: MapConfig, modifier: Modifier = Modifier): MapView {
    val context = LocalContext.current
    // useAlternateStyle selects alternateStyleUri over styleUri.
    val styleUri = if (mapConfig.useAlternateStyle) mapConfig.alternateStyleUri else mapConfig.styleUri
    val options = CameraOptions.Builder()
        .center(cameraPosition.location.toPoint())
        .zoom(cameraPosition.zoom)
        .bearing(0.0)
        .build()

    // Set on every recomposition, before the view is first built.
    MapboxOptions.accessToken = mapConfig.accessToken

    // The annotation plugin must stay in this list for the getPlugin lookups in
    // getAnnotationPlugin and routeMapContent.
    val plugins = listOf(
        o_2("MAPBOX_CAMERA_PLUGIN_ID", null),
        o_2("MAPBOX_GESTURES_PLUGIN_ID", null),
        o_2("MAPBOX_ANNOTATION_PLUGIN_ID", null),
        o_2("MAPBOX_LIFECYCLE_PLUGIN_ID", null),
        o_2("MAPBOX_VIEWPORT_PLUGIN_ID", null)
    )

    val mapInitOptions = MapInitOptions(
        context = context,
        plugins = plugins,
        cameraOptions = options,
        styleUri = styleUri
    )

    // Remembered with no keys: the view is built once from the first composition's options, and
    // later style, token or camera changes never rebuild it.
    val view = remember { 
        MapView(context, mapInitOptions).also { v ->
            v.getMapboxMap().gesturesPlugin { }
        }
    }

    // A fresh state per cameraPosition value gives the camera effect below a new key.
    val pos = remember(cameraPosition) {
        mutableStateOf(cameraPosition)
    }

    // The factory hands back the existing view instead of creating one.
    val factory = remember(view) {
        { _: Context -> view }
    }

    AndroidView(factory = factory, modifier = modifier)
    mapLifecycleEffect(view)

    // Example: cameraPosition moves from zoom 10 to 12, pos is recreated, posState changes, and
    // the effect reruns with setCamera at zoom 12. Bearing is left as the map has it.
    if (!manualCamera) {
        val posState = pos.value
        val cameraUpdate: DisposableEffectScope.() -> DisposableEffectResult = remember(view, pos) {
            {
                val position = pos.value
                view.getMapboxMap().setCamera(
                    CameraOptions.Builder()
                        .center(position.location.toPoint())
                        .zoom(position.zoom)
                        .build()
                )
                // Nothing is undone on dispose; the camera stays where it was.
                onDispose { }
            }
        }
        DisposableEffect(posState, effect = cameraUpdate)
    }
    return view
}
