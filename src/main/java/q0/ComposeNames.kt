// Shrunk names of androidx.compose.ui.graphics.vector, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package q0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

typealias e_2 = ImageVector

/** ImageVector.Builder: its constructor (the tint colour and blend mode left at their defaults) and addPath. */
object d {
    /**
     * Starts a vector builder: a null name becomes an empty string and the default sizes become
     * Dp, so 24f gives 24.dp; the viewport sets the units of path coordinates.
     */
    @JvmStatic operator fun invoke(
        name: String?, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
        tintBlendMode: Int, autoMirror: Boolean, default: Int,
    ) = ImageVector.Builder(name ?: "", Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight, autoMirror = autoMirror)
    /**
     * Casts every node to PathNode, so a list holding anything else throws ClassCastException
     * here; fill becomes the path's brush.
     */
    @JvmStatic fun a(builder: ImageVector.Builder, nodes: List<*>, fill: Brush) = builder.addPath(nodes.map { it as PathNode }, fill = fill)
}
/**
 * Ends building, so every addPath call must come before it.
 */
fun ImageVector.Builder.b() = build()

/** The default fill type of a vector path (PathFillType.NonZero), as its Int. */
object F_2 {
    // Exposes NonZero's raw Int for callers that pass fill types as Ints.
    @JvmField val a = androidx.compose.ui.graphics.PathFillType.NonZero.value
}

// PathBuilder's members.
val PathBuilder.n get() = nodes
/**
 * Absolute commands take viewport coordinates, while the relative ones (r, p, A, j, w) take
 * offsets from the current point; r(2f, 0f) from (10, 10) ends at (12, 10).
 */
fun PathBuilder.s(x: Float, y: Float) = moveTo(x, y)
fun PathBuilder.q(x: Float, y: Float) = lineTo(x, y)
fun PathBuilder.r(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun PathBuilder.o(x: Float) = horizontalLineTo(x)
fun PathBuilder.p(dx: Float) = horizontalLineToRelative(dx)
fun PathBuilder.A(dy: Float) = verticalLineToRelative(dy)
fun PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
/**
 * Reflective curves mirror the previous curve's second control point to get their first, so only
 * the second control point and the end point are given.
 */
fun PathBuilder.v(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
fun PathBuilder.h() = close()
fun PathBuilder.z(y: Float) = verticalLineTo(y)
fun PathBuilder.i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
fun PathBuilder.w(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

typealias c_2 = androidx.compose.ui.graphics.vector.VectorGroup

/**
 * These build standalone PathNode values, usable in node lists passed to d.a.
 */
fun m_2(x: Float, y: Float) = androidx.compose.ui.graphics.vector.PathNode.MoveTo(x, y)
fun s_2(dx: Float) = androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(dx)
fun y_2(dy: Float) = androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(dy)
object i {
    @JvmField val c = androidx.compose.ui.graphics.vector.PathNode.Close
}
