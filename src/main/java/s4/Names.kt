// Shrunk Mapbox names of package s4, mapped to the (stand-in) Mapbox classes.
package s4

import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

typealias a_2 = IconAnchor
val IconAnchor.a get() = value
/**
 * Always yields BOTTOM, which puts the icon's bottom edge on its point.
 */
val IconAnchor.Companion.c get() = IconAnchor.BOTTOM
