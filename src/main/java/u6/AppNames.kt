// Shrunk names of u6.H_2, a class the shrinker merged app and library helpers into, as AppUtils calls them.
package u6

import R.composeOn
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.util.AppUtils
import pl.seldetix.ralteria.R
import ralteria.commonModels.XSurcharge

object H_2 {
    /** The phone icon, built once by AppUtils.customerServiceContact. */
    @JvmField var d_2: ImageVector? = null

    @JvmStatic fun <T> N(item: T) = listOf(item)

    @JvmStatic fun a(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int) = composeOn(composer) { BackHandler(enabled) { onBack() } }

    /**
     * The surcharges dialog (the same call as TripDetailsHelper.SurchargesDialog of app/util4/TripDetailsHelper.kt,
     * not built here): the [available] surcharges to tick, starting from the [chosen] ones; OK closes it with
     * (true, [percent], [quota], the ticked ones), a dismissal with false and what it was given.
     */
    @JvmStatic fun c(available: List<*>?, chosen: List<*>, percent: Int, quota: Double, onClose: (Any?, Any?, Any?, Any?) -> Any?,
                     composer: Composer, changed: Int) = composeOn(composer) {
        val ticked = remember { mutableStateOf(chosen.filterIsInstance<XSurcharge>()) }
        AlertDialog(
            onDismissRequest = { onClose(false, percent, quota, chosen) },
            confirmButton = { TextButton({ onClose(true, percent, quota, ticked.value) }) { Text(stringResource(R.string.dialog_ok)) } },
            title = { Text(stringResource(R.string.discounts_and_surcharges)) },
            text = {
                Column {
                    available.orEmpty().filterIsInstance<XSurcharge>().forEach { surcharge ->
                        val on = surcharge in ticked.value
                        Row(Modifier.toggleable(on) { ticked.value = if (it) ticked.value + surcharge else ticked.value - surcharge },
                            verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(on, null)
                            Text(surcharge.name + ": " + AppUtils.formatPrice(surcharge.price) + " zł")
                        }
                    }
                }
            },
        )
    }
}
