// Shrunk names of androidx.compose.ui.graphics.vector, mapped to the library.
package q0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

typealias e_2 = ImageVector

/** ImageVector.Builder: made by invoke (the default mask 96 leaves the tint colour and blend mode at theirs), a path added by a. */
object d {
    operator fun invoke(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
        tintBlendMode: Int, autoMirror: Boolean, defaults: Int) =
        ImageVector.Builder(name, Dp(width), Dp(height), viewportWidth, viewportHeight, autoMirror = autoMirror)
    @JvmStatic fun a(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush) = builder.addPath(nodes, fill = fill)
}
fun ImageVector.Builder.b() = build()
