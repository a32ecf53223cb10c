// The app's classes that the shrinker put under package X8 for AppUtils' dialogs and buttons.
package X8

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.util.AppUtils

/**
 * The choose dialog's state (AppUtils.rememberDialogState, chooseDialog): its title [a], whether it shows [b], the
 * chosen index [c], the items [d], a value it carries [e], and what a choice runs [f].
 */
class M_2(val a: String?, val b: Boolean, val c: Int, val d: List<*>?, val e: Any?, val f: (Int) -> Any? = {}) {
    /** R8's defaults form: the last argument is the mask of the values left out; the choice then does nothing. */
    constructor(a: String?, b: Boolean, c: Int, d: List<*>?, e: Any?, defaults: Int) : this(a, b, c, d, e)
    /** The same with what a choice runs [f] given, the carried value left out. */
    constructor(a: String?, b: Boolean, c: Int, d: List<*>?, f: (Int) -> Any?, defaults: Int) : this(a, b, c, d, null, f)
}

/** A button of AppUtils.actionButtonRow: what a click runs [a], its icon [b], whether it is selected [c] and enabled [d]. */
class j(val a: () -> Any?, val b: ImageVector, val c: Boolean = false, val d: Boolean = true) {
    /** R8's defaults form (the mask leaves [d] enabled). */
    constructor(a: () -> Any?, b: ImageVector, c: Boolean, defaults: Int) : this(a, b, c)
}

/** Restarts AppUtils.actionButton. */
class x0_2(private val onClick: () -> Any?, private val icon: ImageVector, private val selected: Boolean, private val enabled: Boolean,
           private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Reruns actionButton with the click action, icon and flags captured at its last composition.
     * The lowest changed bit is set before updateChangedFlags so the call counts as forced. This
     * block is what reruns the button when only its own scope is invalidated, so it sees those
     * captured values rather than any newer ones a parent might pass.
     */
    override fun invoke(composer: Composer, force: Int) =
        AppUtils.actionButton(onClick, icon, selected, enabled, composer, R.d.V(changed or 1))
}
