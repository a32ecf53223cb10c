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
import app.util4.TripDetailsHelper
import ralteria.commonModels.XSurcharge

/** The destination field's trailing button: it runs [onAction]. */
class f_2(val kind: Int, val onAction: () -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) {
        IconButton({ onAction() }) { Icon(Icons.Filled.Edit, null) }
    }
}

/** Restarts TripDetailsHelper.SurchargeCheckboxRow. */
class o_2(val item: XSurcharge, val checked: Boolean, val onCheckedChange: (Any?) -> Any?, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        TripDetailsHelper.SurchargeCheckboxRow(item, checked, onCheckedChange, composer as Composer, R.d.V(changed or 1))
}
