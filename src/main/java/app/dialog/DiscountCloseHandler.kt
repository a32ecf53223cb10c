/*
 * Closes the discount and surcharge dialog by hiding it and, if the first argument is true and the
 * percent, quota or surcharge list differs from the opening values, passes the new values to
 * onApply. The four untyped arguments are cast in order to Boolean, Int, Double and a nullable
 * list.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import app.forms.AppUiUtils as Utils
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XSurcharge
import R.*

class DiscountCloseHandler(
    private val viewModel: AppViewModel,
    private val initialSurcharges: List<XSurcharge>?,
    private val initialPercent: Int,
    private val initialQuota: Double,
    private val onApply: Function3<Any?, Any?, Any?, Any?>,
    private val dialogVisible: MutableState<Boolean>
) : n6.p_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val boolean = p1 as Boolean
        val integer = p2 as Int
        val d = p3 as Double
        val list = p4 as List<*>?

        Utils.reportError("xPage", "close DiscountAndSurchargesDialog")
        dialogVisible.value = false
        if (boolean) {
            if (list != initialSurcharges || integer != initialPercent || d != initialQuota) {
                // A null list is passed on as an empty list, so onApply never receives null.
                onApply.invoke(integer, d, list ?: emptyList<Any?>())
            }
        }
        return Unit
    }
}
