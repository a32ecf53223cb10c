// Package u0's merged class c_2 under its shrunk name: c_2.b stands in for app/app/util/AppUtils.kt's
// discountAndSurchargesCard (out of the build) and c_2.l is the map's button column, written from its call site in
// app/factory/TripUi.kt (kind D).
@file:Suppress("UNCHECKED_CAST")

package u0

import R.composeOn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.DiscountCloseHandler
import app.util4.TripDetailsHelper
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XSurcharge

object c_2 {
    /** A version code as it is shown (app/app/util/AppUtils.kt's version helper; here app.util.AppUtils's copy). */
    @JvmStatic fun f0(version: Int) = app.util.AppUtils.formatVersionWithRc(version)

    /** The map's buttons, one under another. */
    @JvmStatic fun l(modifier: Modifier, buttons: List<X8.j>, composer: Composer, changed: Int) = composeOn(composer) {
        Column(modifier) { buttons.forEach { button -> IconButton({ button.onClick() }) { Icon(button.icon, null) } } }
    }

    /**
     * The trip's discounts and surcharges as a button that opens their dialog (TripDetailsHelper.SurchargesDialog); a changed
     * choice goes to [onChanged] (percentage, amount, surcharges).
     */
    @JvmStatic fun b(
        model: AppViewModel, possible: List<*>?, surcharges: List<*>, percent: Int, quota: Double, appColors: Boolean, details: Boolean,
        expanded: Boolean, onChanged: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        val visible = remember { mutableStateOf(false) }
        OutlinedButton({ model.setDialogVisible("DiscountAndSurchargesDialog", true); visible.value = true }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.surcharges_and_discounts))
        }
        if (visible.value) {
            TripDetailsHelper.SurchargesDialog(possible ?: emptyList<Any?>(), surcharges, percent, quota,
                DiscountCloseHandler(model, surcharges as List<XSurcharge>, percent, quota, onChanged, visible), currentComposer, 0)
        }
    }
}
