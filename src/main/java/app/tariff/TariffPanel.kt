package app.tariff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.util.AppUtils
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XSurcharge

/**
 * The fare page's discounts and surcharges: AppUtils.discountAndSurchargesCard with the [surcharges] offered, the
 * [chosen] ones, the percentage and amount discounts; a confirmed change (the card gives percentage, amount, surcharges)
 * comes back as (surcharges, percentage, amount).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TariffPanel(appModel: AppViewModel, surcharges: List<*>, chosen: List<XSurcharge>, percent: Int, quota: Double, useAppColors: Boolean,
                onChanged: (List<XSurcharge>, Int, Double) -> Unit) =
    AppUtils.discountAndSurchargesCard(appModel, surcharges, chosen, percent, quota, useAppColors, true, true,
        { percent, quota, chosen -> onChanged(chosen as List<XSurcharge>, percent as Int, quota as Double) }, currentComposer, 0, 0x40)
