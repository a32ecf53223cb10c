// Shrunk names of j8 (androidx.compose.foundation Image), mapped to the library.
package j8

import R.composeOn
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector

object i {
    /**
     * A null modifier or alignment falls back to Modifier or Alignment.Center, and a null
     * colorFilter draws the vector untinted.
     */
    @JvmStatic
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        // Image's other settings, such as contentScale and alpha, keep their library defaults.
        Image(imageVector, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, colorFilter = colorFilter)
    }
}
