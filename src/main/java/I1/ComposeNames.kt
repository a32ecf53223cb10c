// Shrunk names of I1 (a class the shrinker merged small constructors into), mapped to the library.
package I1

import androidx.compose.ui.graphics.vector.PathBuilder

/** An empty vector path (kind 11). */
fun j(kind: Int, flag: Boolean) = PathBuilder()
