// Stand-in for Mapbox Common (not served by Maven Central): only what the app calls.
package com.mapbox.common.module

class MapboxHttpClient
