// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps.extension.style.utils

import android.graphics.Color

object ColorUtils {
    /** An ARGB colour as the style's "rgba(r, g, b, a)" text, alpha from 0 to 1. */
    @JvmStatic
    fun colorToRgbaString(color: Int) =
        "rgba(${Color.red(color)}, ${Color.green(color)}, ${Color.blue(color)}, ${Color.alpha(color) / 255.0})"
}
