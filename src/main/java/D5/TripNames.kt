// The app's merged lambda classes of package D5 under their shrunk names (kind D), written from their call sites in
// app/util4/TripDetailsHelper.kt.
@file:Suppress("UNCHECKED_CAST")

package D5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.models.RemoteParameters
import app.util.AppUtils
import app.viewmodel.coroutines.PermissionViewModel
import app.viewmodel.coroutines.StartupStep
import app.viewmodel.coroutines.runAfterDelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * Kind 13: whether the surcharges dialog's percentage (0 to 100) and amount are numbers; kind 5: the price list page's
 * pull to refresh syncs the price list again; kind 12: the update panel's counter opens the version history; kind 4: a
 * customer-service contact's e-mail.
 */
class I_2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> {
            val percent = (first as MutableState<TextFieldValue>).value.text
            val amount = (second as MutableState<TextFieldValue>).value.text.replace(',', '.')
            (percent.isEmpty() || percent.toIntOrNull()?.let { it in 0..100 } == true) && (amount.isEmpty() || (amount.toDoubleOrNull() ?: -1.0) >= 0.0)
        }
        5 -> {
            val model = first as AppViewModel
            val refreshing = third as MutableState<Boolean>
            (second as CoroutineScope).launch {
                refreshing.value = true
                model.timerModel.runAfterDelay()
                refreshing.value = false
            }
        }
        // The about page's contact: its e-mail opens a new message to it, its subject naming the driver's company and the driver.
        4 -> {
            val info = second as app.models.CustomerServiceInfo
            val driver = third as ralteria.commonModels.XDriver
            (first as android.content.Context).startActivity(android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:" + info.email))
                .putExtra(android.content.Intent.EXTRA_SUBJECT, driver.companyName + " - " + driver.driverName).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            Unit
        }
        else -> io.sentry.config.a_2.o(second as MutableState<Any?>, third as RemoteParameters, "")
    }
}

/**
 * Kind 11: whether the update is required (the dismiss button hidden); kind 12: the update is put off and the start goes on to the
 * login with the update's parameters, as loginFlow does.
 */
class f_2(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? = if (kind == 11) {
        val remote = target as RemoteParameters
        remote.updateRequirementForVersions.any { AppUtils.matchesVersionCondition(remote.newVersion, it) }
    } else {
        val panel = target as PermissionViewModel
        panel.permissionState.value = StartupStep.Login
        panel.viewModel.proceedToLogin(panel.sessionState.value as RemoteParameters)
    }
}
