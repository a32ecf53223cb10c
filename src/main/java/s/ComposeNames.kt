// Shrunk names of androidx.compose.animation.core, mapped to the library.
package s

import androidx.compose.animation.core.AnimationSpec

typealias m_2<T> = AnimationSpec<T>
