// The app's merged lambda classes of package O8 under their shrunk names (kind D), written from their call sites in
// app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt.
@file:Suppress("UNCHECKED_CAST")

package O8

import R.composeOn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer

/** The destination field's trailing button: it runs [onAction]. */
class f_2(val kind: Int, val onAction: () -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) {
        IconButton({ onAction() }) { Icon(Icons.Filled.Edit, null) }
    }
}

/** Restarts TripDetailsHelper.SurchargeCheckboxRow: the first-commit app.ui2.ScreenAction, kind 2. */
typealias o_2 = app.ui2.ScreenAction
