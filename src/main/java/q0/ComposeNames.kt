// Shrunk names of androidx.compose.ui.graphics.vector, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package q0

import androidx.compose.ui.graphics.vector.ImageVector

typealias e_2 = ImageVector

typealias c_2 = androidx.compose.ui.graphics.vector.VectorGroup

/** ImageVector.Builder's constructor as R8 left it ([default] keeps the defaults it names). */
fun d(name: String?, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long, tintBlendMode: Int,
      autoMirror: Boolean, default: Int) =
    androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name ?: "", androidx.compose.ui.unit.Dp(defaultWidth), androidx.compose.ui.unit.Dp(defaultHeight), viewportWidth, viewportHeight,
        androidx.compose.ui.graphics.Color(tintColor.toULong()), androidx.compose.ui.graphics.BlendMode(tintBlendMode), autoMirror,
    )
fun androidx.compose.ui.graphics.vector.ImageVector.Builder.b() = build()

object d {
    /** addPath with a fill and the other path attributes at their defaults. */
    @JvmStatic fun a(builder: androidx.compose.ui.graphics.vector.ImageVector.Builder, nodes: List<*>, fill: androidx.compose.ui.graphics.Brush) =
        builder.addPath(nodes.map { it as androidx.compose.ui.graphics.vector.PathNode }, fill = fill)
}

fun m_2(x: Float, y: Float) = androidx.compose.ui.graphics.vector.PathNode.MoveTo(x, y)
fun s_2(dx: Float) = androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(dx)
fun y_2(dy: Float) = androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(dy)
object i {
    @JvmField val c = androidx.compose.ui.graphics.vector.PathNode.Close
}
