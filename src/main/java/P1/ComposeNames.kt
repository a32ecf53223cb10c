// Shrunk names of P1, a class the shrinker merged small helpers into, mapped to what each does.
package P1

import R.H
import R.S
import R.q
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder

object a_2 {
    /**
     * Calls q, S and H on the composer in that order, passing isNode to q and key to S, and
     * returns what H returns.
     */
    @JvmStatic fun d(composer: Composer, isNode: Boolean, key: Int): Any? = composer.run { q(isNode); S(key); H() }
    /** A vector path started at (x, y). */
    @JvmStatic fun c(x: Float, y: Float) = PathBuilder().moveTo(x, y)
    /** Three texts joined. */
    @JvmStatic fun h(first: String, second: String, third: String) = first + second + third
}

// PathBuilder's steps, and the nodes it made.
val PathBuilder.n get() = nodes
/**
 * Each step appends one node and returns the same builder, so the nodes come out in call order.
 */
fun PathBuilder.h() = close()
fun PathBuilder.s(x: Float, y: Float) = moveTo(x, y)
/**
 * The offset is relative to the current point, so from (2, 3) r(1f, -1f) ends at (3, 2).
 */
fun PathBuilder.r(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun PathBuilder.p(dx: Float) = horizontalLineToRelative(dx)
fun PathBuilder.A(dy: Float) = verticalLineToRelative(dy)
/**
 * This sets an absolute y and keeps the current x.
 */
fun PathBuilder.z(y: Float) = verticalLineTo(y)
fun PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
/**
 * The first control point mirrors the previous curve's second control point, so only two points
 * are given.
 */
fun PathBuilder.w(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
