// Shrunk Mapbox names of package k8, mapped to the (stand-in) Mapbox classes.
package k8

import com.mapbox.maps.extension.style.utils.ColorUtils

object A_2 {
    @JvmStatic fun f(color: Int) = ColorUtils.colorToRgbaString(color)
}
