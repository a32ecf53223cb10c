// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps.extension.style.layers.properties.generated

/** Which part of a marker's icon sits on its position. */
class IconAnchor private constructor(val value: String) {
    companion object {
        /**
         * Mapbox's IconAnchor also has CENTER, TOP, LEFT and the other anchors, but only BOTTOM
         * exists here.
         */
        @JvmField val BOTTOM = IconAnchor("bottom")
    }
}
