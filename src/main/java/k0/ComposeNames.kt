// Shrunk names of androidx.compose.ui.graphics, mapped to the library. Colours are held as their packed Long.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName")

package k0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode

typealias u_2 = Color
/**
 * The packed ULong read bit for bit as a Long; Color(x.toULong()) turns it back, so a round trip
 * keeps the colour.
 */
val Color.a get() = value.toLong()
val Color.Companion.b get() = Black.a
val Color.Companion.h get() = Unspecified.a
/**
 * Unlike b and h, this returns a Color, not its packed Long.
 */
val Color.Companion.c get() = LightGray
/**
 * The same colour with its alpha replaced: alpha 0.5 on opaque black gives half-transparent black,
 * returned packed.
 */
fun Color.Companion.b(alpha: Float, color: Long) = Color(color.toULong()).copy(alpha = alpha).a

object J_2 {
    @JvmField val a = RectangleShape
    @JvmStatic fun c(argb: Int) = Color(argb).a
    /**
     * Turns the packed colour back into an ARGB Int in sRGB.
     */
    @JvmStatic fun v(color: Long) = Color(color.toULong()).toArgb()
    @JvmStatic fun y(blendMode: Int) = BlendMode(blendMode).toPorterDuffMode()
}

fun P_2(color: Long) = SolidColor(Color(color.toULong()))

fun m_2(color: Long, blendMode: Int, filter: android.graphics.ColorFilter) = filter.asComposeColorFilter()

object n_2 {
    val a = this
    // Builds a Compose tint with blendMode's raw value and turns it into an Android ColorFilter.
    @JvmStatic fun a(color: Long, blendMode: Int) = ColorFilter.tint(Color(color.toULong()), BlendMode(blendMode)).asAndroidColorFilter()
}
