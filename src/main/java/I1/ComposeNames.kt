// Shrunk names of I1 (a class the shrinker merged small constructors into: kind 11 a new PathBuilder), mapped to the library.
package I1

import androidx.compose.ui.graphics.vector.PathBuilder

/** A new PathBuilder (R8's constructor kept a capacity and a flag it no longer needs). */
fun j(capacity: Int, flag: Boolean) = PathBuilder()
