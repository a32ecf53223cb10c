// Shrunk names of u6.H_2, a class the shrinker merged app and library helpers into, as AppUtils calls them.
package u6

import androidx.compose.runtime.Composer
import app.util4.TripDetailsHelper
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each member forwards to a helper or builds a value; d_2 is the only state kept.
 */
object H_2 {
    /** The phone icon, built once by AppUtils.customerServiceContact. */
    @JvmField var d_2: ImageVector? = null

    /**
     * Returns a read-only one-element list; a null item still gives a list of size one.
     */
    @JvmStatic fun <T> N(item: T) = listOf(item)

    /** The system back while [enabled]: the first-commit TripDetailsHelper.BackHandler. */
    @JvmStatic fun a(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int) = TripDetailsHelper.BackHandler(enabled, onBack, composer, changed)

    /** The surcharges dialog: the first-commit TripDetailsHelper.SurchargesDialog. */
    @JvmStatic fun c(available: List<*>?, chosen: List<*>, percent: Int, quota: Double, onClose: (Any?, Any?, Any?, Any?) -> Any?,
                     composer: Composer, changed: Int) = TripDetailsHelper.SurchargesDialog(available, chosen, percent, quota, onClose, composer, changed)
}
