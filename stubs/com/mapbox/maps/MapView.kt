// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps

import android.content.Context
import android.widget.FrameLayout
import com.mapbox.maps.plugin.Plugin

class MapInitOptions(val context: Context, val plugins: List<Plugin>, val cameraOptions: CameraOptions?, val styleUri: String?)

/** Draws nothing: keeps the camera it is given in its [MapboxMap]. */
class MapView(context: Context, mapInitOptions: MapInitOptions) : FrameLayout(context) {
    private val plugins = mapInitOptions.plugins
    private val mapboxMap = MapboxMap(this)

    init {
        mapInitOptions.cameraOptions?.let(mapboxMap::setCamera)
    }

    fun getMapboxMap() = mapboxMap

    @Suppress("UNCHECKED_CAST")
    fun <T> getPlugin(id: String): T? = plugins.firstOrNull { it.id == id }?.instance as T?

    fun onStart() {}

    fun onStop() {}
}
