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

/**
 * The first-commit app/factory/ActionTask.kt: kind 4, a customer-service contact's e-mail; kind 5, the price list page's pull to
 * refresh; kind 12, the update panel's counter opens the version history. Kind 13, whether the surcharges dialog's percentage
 * (0 to 100) and amount are numbers, stays written: ActionTask reads that dialog's fields as the first-commit number field states
 * (ProgressHolder, StatefulValue), where the dialog here (T8.m_2) keeps them as text (X8.a0_2, c0_2).
 */
class I_2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {
    /**
     * Runs one of the merged actions. Kind 13 checks the surcharges dialog's two text fields
     * directly, and every other kind builds an ActionTask from the three arguments (all must be
     * non-null) and runs it. The check passes when the percentage is empty or a whole number from
     * 0 to 100, and the amount is empty or a number of at least 0, with a comma accepted as the
     * decimal point. f_2 either reports whether the remote parameters require the update or moves
     * the start on to login.
     */
    override fun invoke(): Any? = if (kind == 13) {
        val percent = (first as MutableState<TextFieldValue>).value.text
        // For example, "12,5" becomes "12.5" and passes; an amount that won't parse counts as -1.0
        // and fails.
        val amount = (second as MutableState<TextFieldValue>).value.text.replace(',', '.')
        (percent.isEmpty() || percent.toIntOrNull()?.let { it in 0..100 } == true) && (amount.isEmpty() || (amount.toDoubleOrNull() ?: -1.0) >= 0.0)
    } else app.factory.ActionTask(first!!, second!!, third!!, kind)()
}

/**
 * Kind 11: whether the update is required (the dismiss button hidden); kind 12: the update is put off and the start goes on to the
 * login with the update's parameters, as loginFlow does.
 */
class f_2(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? = if (kind == 11) {
        val remote = target as RemoteParameters
        // True when any listed condition matches the new version; an empty list means the update
        // is optional.
        remote.updateRequirementForVersions.any { AppUtils.matchesVersionCondition(remote.newVersion, it) }
    } else {
        val panel = target as PermissionViewModel
        // The step is set before login starts, and sessionState must hold RemoteParameters at this
        // point.
        panel.permissionState.value = StartupStep.Login
        panel.viewModel.proceedToLogin(panel.sessionState.value as RemoteParameters)
    }
}
