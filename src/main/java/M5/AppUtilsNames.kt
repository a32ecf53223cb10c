// The app's lambda that the shrinker put under package M5 for AppUtils.actionButtonRow.
package M5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.AppUtils

/** Restarts AppUtils.actionButtonRow (kind 10). */
class u_2(private val changed: Int, private val kind: Int, private val modifier: Modifier, private val buttons: List<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AppUtils.actionButtonRow(modifier, buttons, composer, R.d.V(changed or 1))
}
