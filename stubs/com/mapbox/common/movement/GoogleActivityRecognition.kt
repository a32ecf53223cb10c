// Stand-in for Mapbox Common (not served by Maven Central): only what the app calls.
package com.mapbox.common.movement

import android.util.Log

class GoogleActivityRecognition private constructor() {
    companion object {
        fun logFailure(message: String, error: Exception) {
            Log.e("GoogleActivityRecognition", message, error)
        }
    }
}
