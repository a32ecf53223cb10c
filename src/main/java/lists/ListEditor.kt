package lists

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.PageFrame
import app.ui3.SystemMessageDialogState
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import R.composeOn
import androidx.compose.runtime.Composer

/** The main activity's dialog scope (the system message dialog), the error view and the receipt page (PageReceipt). */
object ListEditor {
    @Composable
    fun rememberScope(): MutableState<SystemMessageDialogState> = remember { mutableStateOf(SystemMessageDialogState()) }

    /** Shows the dialog that the page left open in [scope]; closing it runs its close action and hides it. */
    @Composable
    fun Dispose(scope: MutableState<SystemMessageDialogState>) {
        val state = scope.value
        if (!state.visible) return
        val close = { state.onClose(); scope.value = state.copy(visible = false) }
        AlertDialog(close, { TextButton(close) { Text(stringResource(R.string.dialog_ok)) } },
            title = { Text(state.message.title) }, text = { Text(state.message.message) })
    }

    @Composable
    fun errorContent(model: AppViewModel) = PageFrame(model, R.string.page_error, false)

    /** The receipt page (PageReceipt): the trip's payment, TripUi.PaymentScreen. */
    @Composable
    fun receiptContent(model: AppViewModel) = app.factory.TripUi.PaymentScreen(model, androidx.compose.runtime.currentComposer, 0)

    /** The Java callers' way to read a string resource on the composer they hold. */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = composeOn(composer) { androidx.compose.ui.res.stringResource(id) }
}
