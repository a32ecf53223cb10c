// Shrunk names of androidx.compose.ui.graphics.vector's PathBuilder, mapped to the library.
package I1

import androidx.compose.ui.graphics.vector.PathBuilder

/** A new PathBuilder (R8's constructor kept a capacity and a flag it no longer needs). */
fun j(capacity: Int, flag: Boolean) = PathBuilder()

val PathBuilder.n get() = nodes
fun PathBuilder.h() = close()
fun PathBuilder.s(x: Float, y: Float) = moveTo(x, y)
fun PathBuilder.q(x: Float, y: Float) = lineTo(x, y)
fun PathBuilder.r(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun PathBuilder.o(x: Float) = horizontalLineTo(x)
fun PathBuilder.p(dx: Float) = horizontalLineToRelative(dx)
fun PathBuilder.z(y: Float) = verticalLineTo(y)
fun PathBuilder.A(dy: Float) = verticalLineToRelative(dy)
fun PathBuilder.i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
fun PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun PathBuilder.v(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
fun PathBuilder.w(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
