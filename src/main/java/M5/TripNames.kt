// The app's merged restart lambda of package M5 under its shrunk name (kind D), written from its call sites in
// app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt.
package M5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.factory.TripUi
import app.util4.TripDetailsHelper
import app.viewmodel.coroutines.PermissionViewModel
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** Restarts TripUi.TripHeader (kind 1) or TripDetailsHelper.ConfirmationPanel (kind 8). */
class u_2(val changed: Int, val kind: Int, val model: AppViewModel, val other: Any) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? = if (kind == 1) {
        TripUi.TripHeader(model, other as Modifier, composer as Composer, R.d.V(changed or 1))
    } else {
        TripDetailsHelper.ConfirmationPanel(model, other as PermissionViewModel, composer as Composer, R.d.V(changed or 1))
    }
}
