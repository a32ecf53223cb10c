// Shrunk names of package k8 (Mapbox colour utils, foundation border), mapped to the (stand-in) Mapbox classes and the library.
package k8

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.mapbox.maps.extension.style.utils.ColorUtils

object A_2 {
    /**
     * The Int colour written as rgba text, for Mapbox style values.
     */
    @JvmStatic fun f(color: Int) = ColorUtils.colorToRgbaString(color)
}

object E_2 {
    /**
     * width is in dp, and the packed Long turns back into its Color.
     */
    @JvmStatic fun a(width: Float, color: Long) = BorderStroke(Dp(width), Color(color.toULong()))
}
