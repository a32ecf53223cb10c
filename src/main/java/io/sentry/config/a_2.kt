// The app's composables under the shrunk name io.sentry.config.a_2, in both the form compiled callers use and the readable one.
package io.sentry.config

import R.composeOn
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.models.RemoteParameters
import app.ui3.XHistoryOfVersionsDialogState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ralteria.commonModels.PaymentMethod
import ui.AutoSizeText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import app.ui3.XAlertDialogState
import app.update.PaymentStatusChecker

object a_2 {
    /** The payment method as the company's server takes it: its number, as text. */
    @JvmStatic fun N(method: PaymentMethod) = method.ordinal.toString()

    @Composable
    @JvmStatic
    @JvmName("p")
    fun p(
        text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
        fontWeight: FontWeight? = null, style: TextStyle = LocalTextStyle.current,
    ) = AutoSizeText(text, modifier, color, textAlign, fontWeight, style)

    @JvmStatic fun p(
        text: String, modifier: Modifier?, color: Long, textAlign: TextAlign?, fontWeight: FontWeight?, style: TextStyle?,
        composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        p(text, modifier ?: Modifier, if (default and 4 == 0) Color(color.toULong()) else Color.Unspecified, textAlign, fontWeight,
            style ?: LocalTextStyle.current)
    }

    /** Opens the system's battery optimisation settings, so the meter keeps running in the background. */
    @JvmStatic fun I(context: Context) = context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** Shows the version history dialog with [remote]'s history, for the company [idxFirma]. */
    @JvmStatic fun o(state: MutableState<in XHistoryOfVersionsDialogState>, remote: RemoteParameters, idxFirma: String) {
        state.value = XHistoryOfVersionsDialogState(remote, idxFirma, true)
    }

    /** A dialog's state, empty until a dialog is put in it (the about section's). */
    @Composable
    @JvmStatic
    fun L(): MutableState<Any?> = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(null) }

    /** The alert dialog [state] holds, while it is visible; closing it runs [onDismiss]. */
    @Composable
    @JvmStatic
    fun m(state: MutableState<Any?>, onDismiss: () -> Any?) {
        val dialog = state.value as? XAlertDialogState ?: return
        if (dialog.visible) AlertDialog(
            { n(dialog.onDismiss ?: onDismiss, state) },
            { TextButton({ n(dialog.onConfirm ?: onDismiss, state) }) { Text(stringResource(dialog.confirmText)) } },
            dismissButton = { TextButton({ n(dialog.onDismiss ?: onDismiss, state) }) { Text(stringResource(dialog.dismissText)) } },
            title = { Text(stringResource(dialog.title)) },
            text = { Text(stringResource(dialog.text)) },
        )
    }

    /** Hides the alert dialog [state] holds, then runs [action]. */
    @JvmStatic
    fun n(action: () -> Any?, state: MutableState<Any?>) {
        (state.value as? XAlertDialogState)?.let { state.value = it.hide() }
        action()
    }

    /** Registers the BLIK payment of the current trip anew; [state] gets whether the server took it. */
    suspend fun l(checker: PaymentStatusChecker, state: MutableState<Any?>) {
        state.value = checker.load(checker.viewModel.currentTrip())
    }
}
