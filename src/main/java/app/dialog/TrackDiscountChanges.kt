/*
 * Confirms the discount dialog: it reads the percent or quota value, depending on the active mode,
 * logs analytics events for changed values, and passes signed results to onConfirm. Only the
 * active mode's value is kept and the other is zeroed.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import app.update.Analytics
import app.ui3.ProgressHolder
import app.ui3.StatefulValue
import ralteria.commonModels.XSurcharge
import R.*

class TrackDiscountChanges(
    private val percentConfig: ProgressHolder,
    private val quotaConfig: StatefulValue,
    private val initialPercent: Int,
    private val initialQuota: Double,
    private val initialSurcharges: List<XSurcharge>?,
    private val onConfirm: n6.p_2,
    private val isPercentMode: MutableState<Boolean>,
    private val isDiscount: MutableState<Boolean>,
    private val surcharges: MutableState<List<XSurcharge>>
) : Function0<Unit> {
    override fun invoke() {
        val percentMode = isPercentMode.value
        // Only one of percent and quota can be nonzero, because each is forced to zero outside its
        // own mode.
        val percent = if (percentMode) percentConfig.progress.intValue else 0
        val quota = if (percentMode) 0.0 else quotaConfig.value.doubleValue
        val percentModeNow = isPercentMode.value

        val discountState = isDiscount
        // An event is logged only when the active value is nonzero and differs from its initial
        // value; isDiscount selects the discount or increase event.
        if (percentModeNow && percent != 0 && percent != initialPercent) {
            if (discountState.value) {
                Analytics.logEvent(Analytics.getInstance(), "set_percentage_discount")
            } else {
                Analytics.logEvent(Analytics.getInstance(), "set_percentage_increase")
            }
        } else if (!isPercentMode.value && quota != 0.0 && quota != initialQuota) {
            if (discountState.value) {
                Analytics.logEvent(Analytics.getInstance(), "set_quota_discount")
            } else {
                Analytics.logEvent(Analytics.getInstance(), "set_quota_increase")
            }
        }

        // A null initial list never equals the current list, so any non-empty selection logs in
        // that case.
        if (surcharges.value.isNotEmpty() && surcharges.value != initialSurcharges) {
            Analytics.logEvent(Analytics.getInstance(), "set_surcharges")
        }

        // Increases are passed on with a negative sign
        val signedPercent = if (discountState.value) {
            percent
        } else -percent

        // A zero quota is left unnegated, so the result is never -0.0.
        val signedQuota = if (discountState.value) {
            quota
        } else if (quota != 0.0) -quota else quota

        // The first argument is always true.
        onConfirm.invoke(
            true,
            signedPercent,
            signedQuota,
            surcharges.value
        )
    }
}
