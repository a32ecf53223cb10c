// The app's lambda that the shrinker put under package V8 for AppUtils.chooseDialog.
package V8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.util.AppUtils

/** Restarts AppUtils.chooseDialog (kind 6 when hidden, 7 when shown). */
class a_2(private val state: MutableState<Any?>, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Reruns chooseDialog with the state captured at its last composition, setting the lowest
     * changed bit so the call counts as forced.
     */
    override fun invoke(composer: Composer, force: Int) = AppUtils.chooseDialog(state, composer, R.d.V(changed or 1))
}
