// The app's lambda that the shrinker put under package H7 for AppUtils.blankScreen.
package H7

import androidx.compose.runtime.Composer
import app.util.AppUtils

/** Restarts AppUtils.blankScreen (kind 12). */
class s_2(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AppUtils.blankScreen(R.d.V(changed or 1), composer)
}
