// Shrunk names of I5, a class the shrinker merged library helpers into, mapped to the library.
package I5

import android.content.Context
import androidx.core.content.ContextCompat

object d {
    @JvmStatic fun z(context: Context, id: Int) = ContextCompat.getDrawable(context, id)
}
