// Shrunk names of androidx.compose.ui (Modifier, Alignment), mapped to the library.
package d0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias p_2 = Modifier
object m_2 {
    val a: Modifier = Modifier
}

fun Modifier.i(other: Modifier): Modifier = then(other)

object a_2 {
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object b_2 {
    val n = Alignment.TopStart
    val p = Alignment.TopEnd
    val q = Alignment.CenterStart
    val r = Alignment.Center
    val w = Alignment.Top
    val x = Alignment.CenterVertically
    val z = Alignment.Start
    val A = Alignment.CenterHorizontally
    val B = Alignment.End
}
