// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps.threading

import android.os.Handler
import android.os.Looper

object AnimationThreadController {
    fun postOnMainThread(function: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) function() else Handler(Looper.getMainLooper()).post(function)
    }
}
