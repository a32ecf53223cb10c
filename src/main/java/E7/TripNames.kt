// The app's merged click lambda of package E7 under its shrunk name (kind D), written from its call site in
// app/util4/TripDetailsHelper.kt.
package E7

import android.content.Context
import app.viewmodel.coroutines.PermissionViewModel

/** The update panel's confirm (kind 8): the new version is installed. */
class m_2(val panel: PermissionViewModel, val kind: Int, val context: Context) : () -> Any? {
    override fun invoke(): Any? = panel.viewModel.installUpdate()
}
