// Stand-in for Mapbox Common (not served by Maven Central): only what the app calls.
package com.mapbox.common.location

/**
 * Mapbox's Location carries latitude, longitude and more, but this one holds nothing.
 */
class Location

fun interface GetLocationCallback { fun run(location: Location?) }

class GoogleDeviceLocationProvider
