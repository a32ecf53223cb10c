// The app's lambdas that the shrinker put under package N8 for AppUtils (the number picks the body).
package N8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.models.CustomerServiceInfo
import app.util.AppUtils
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The about page's reads and clicks: kind 14 the main customer-service contact and 15 the extra one (the first and
 * second the company gives), kinds 16 (the header) and 17 (back) the way back to the main page.
 */
class a_2(private val model: AppViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        14 -> model.customerServices.value.getOrElse(0) { CustomerServiceInfo() }
        15 -> model.customerServices.value.getOrElse(1) { CustomerServiceInfo() }
        else -> model.goBack()
    }
}

/** Restarts AppUtils.aboutScreen. */
class c_2(private val model: AppViewModel, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AppUtils.aboutScreen(model, composer, R.d.V(changed or 1))
}

/** Kind 10: the discounts and surcharges card's click opens its dialog. */
class f_2(private val model: AppViewModel, private val dialogVisible: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        model.setDialogVisible("SurchargesDialog", true)
        dialogVisible.value = true
        return Unit
    }
}

/** Kind 15: the choose dialog dismissed: hidden, with nothing chosen. */
class m_2(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = X8.M_2(null, false, 0, null, null, 61)
        return Unit
    }
}
