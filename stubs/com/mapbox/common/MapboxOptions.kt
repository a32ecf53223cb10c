// Stand-in for Mapbox Common (not served by Maven Central): only what the app calls.
package com.mapbox.common

object MapboxOptions {
    @JvmStatic
    lateinit var accessToken: String
}

fun interface OfflineSwitchObserver { fun statusChanged(isConnected: Boolean) }
