// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps

import android.content.Context
import android.widget.FrameLayout
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class MapInitOptions(val context: Context, val plugins: List<Plugin>, val cameraOptions: CameraOptions?, val styleUri: String?)

/**
 * Draws nothing: keeps the camera it is given in its [MapboxMap]. A plugin listed without an instance is the map's
 * own: the annotation plugin is made here, the others have none.
 */
class MapView(context: Context, mapInitOptions: MapInitOptions) : FrameLayout(context) {
    private val plugins = mapInitOptions.plugins
    private val mapboxMap = MapboxMap(this)

    init {
        mapInitOptions.cameraOptions?.let(mapboxMap::setCamera)
    }

    fun getMapboxMap() = mapboxMap

    private val annotationPlugin by lazy { AnnotationPlugin() }

    @Suppress("UNCHECKED_CAST")
    fun <T> getPlugin(id: String): T? = plugins.firstOrNull { it.id == id }
        ?.let { it.instance ?: annotationPlugin.takeIf { _ -> it.id == "MAPBOX_ANNOTATION_PLUGIN_ID" } } as T?

    fun onStart() {}

    /**
     * onStart and onStop do nothing here, while Mapbox's MapView starts and stops its rendering
     * with them.
     */
    fun onStop() {}
}
