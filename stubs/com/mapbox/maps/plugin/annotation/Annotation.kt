// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps.plugin.annotation

import com.google.gson.JsonObject
import com.mapbox.geojson.Geometry

/** A shape on the map: its properties and its geometry. */
abstract class Annotation<T : Geometry>(val id: String, val jsonObject: JsonObject, var geometry: T)
