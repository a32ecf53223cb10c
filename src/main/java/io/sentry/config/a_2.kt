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
import app.update.RegisterSerialCoroutine
import a.a_2 as DialogNames
import app.ui3.XBlikDialogState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.window.Dialog
import app.ui3.BlikCodeScreenContent
import app.ui3.DialogBodyContent
import app.ui3.DialogClickCallbacks
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.input.KeyboardType
import pl.seldetix.ralteria.R

/**
 * The dialogs here live in a MutableState<Any?>: the class of its value picks what m or k draws,
 * and the alert and BLIK dialogs close by writing a hidden form back.
 */
object a_2 {
    /** The payment method as the company's server takes it: its number, as text. */
    @JvmStatic fun N(method: PaymentMethod) = method.ordinal.toString()

    /**
     * Draws the text with AutoSizeText; the defaults serve Kotlin callers.
     */
    @Composable
    @JvmStatic
    @JvmName("p")
    fun p(
        text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
        fontWeight: FontWeight? = null, style: TextStyle = LocalTextStyle.current,
    ) = AutoSizeText(text, modifier, color, textAlign, fontWeight, style)

    /**
     * For callers that pass a Composer. A null modifier or style falls back to Modifier or to the
     * local text style, and the colour arrives as its packed Long.
     */
    @JvmStatic fun p(
        text: String, modifier: Modifier?, color: Long, textAlign: TextAlign?, fontWeight: FontWeight?, style: TextStyle?,
        composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        // Bit 4 of default marks the colour as not passed: default 4 gives Color.Unspecified
        // whatever color holds, and default 0 uses Color(color). The other bits are not checked.
        p(text, modifier ?: Modifier, if (default and 4 == 0) Color(color.toULong()) else Color.Unspecified, textAlign, fontWeight,
            style ?: LocalTextStyle.current)
    }

    /** Opens the system's battery optimisation settings, so the meter keeps running in the background. */
    @JvmStatic fun I(context: Context) = context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** Shows the version history dialog with [remote]'s history, for the company [idxFirma]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun o(state: MutableState<*>, remote: RemoteParameters, idxFirma: String) {
        (state as MutableState<Any?>).value = XHistoryOfVersionsDialogState(remote, idxFirma, true)
    }

    /** A dialog's state, empty until a dialog is put in it (the about section's). */
    @Composable
    @JvmStatic
    fun L(): MutableState<Any?> = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(null) }

    /**
     * The dialog [state] holds, while it is visible: an alert dialog, or the version history (the about section's, whose body
     * is the first-commit app/ui3/DialogBodyContent.kt, its kind 1 on a surface); closing it runs [onDismiss].
     */
    @Composable
    @JvmStatic
    fun m(state: MutableState<Any?>, onDismiss: () -> Any?) {
        (state.value as? XHistoryOfVersionsDialogState)?.let { if (it.visible) HistoryDialog(state, it, onDismiss); return }
        // Reached only when the state holds no version history dialog; null or a value of any
        // other class draws nothing.
        val dialog = state.value as? XAlertDialogState ?: return
        // An outside tap and the dismiss button run the dialog's onDismiss, or else the caller's.
        // Confirm runs onConfirm, or else the caller's onDismiss. All of them go through n, which
        // hides the dialog first.
        if (dialog.visible) AlertDialog(
            { n(dialog.onDismiss ?: onDismiss, state) },
            { TextButton({ n(dialog.onConfirm ?: onDismiss, state) }) { Text(stringResource(dialog.confirmText)) } },
            dismissButton = { TextButton({ n(dialog.onDismiss ?: onDismiss, state) }) { Text(stringResource(dialog.dismissText)) } },
            title = { Text(stringResource(dialog.title)) },
            text = { Text(stringResource(dialog.text)) },
        )
    }

    /**
     * The dismiss request is a DialogClickCallbacks made from onDismiss, state and kind 1, the
     * same inputs the body gets.
     */
    @Composable
    private fun HistoryDialog(state: MutableState<Any?>, dialog: XHistoryOfVersionsDialogState, onDismiss: () -> Any?) =
        Dialog(DialogClickCallbacks(onDismiss, state, 1)) {
            val body = remember(dialog) { DialogBodyContent(onDismiss, state, dialog.remoteParameter, 1) }
            body(currentComposer, 0)
        }

    /**
     * The JvmName mOn keeps this form apart from the composable m on the JVM, where that one also
     * takes a Composer and an Int.
     */
    @JvmStatic @JvmName("mOn") fun m(state: MutableState<Any?>, onDismiss: () -> Any?, composer: Composer, changed: Int) = composeOn(composer) { m(state, onDismiss) }

    /** A page's dialog state, as a.a_2.z0 gives it. */
    @JvmStatic fun L(composer: Composer) = DialogNames.z0(composer)

    /** Hides the alert dialog [state] holds, then runs [action]. */
    @JvmStatic
    fun n(action: () -> Any?, state: MutableState<Any?>) {
        (state.value as? XAlertDialogState)?.let { state.value = it.hide() }
        // Runs after the hide, and also when no alert is held, so an action that puts a new dialog
        // into the same state is not overwritten by the hide.
        action()
    }

    /**
     * The BLIK code screen (the first-commit app/ui3/BlikCodeScreenContent.kt) in a dialog while [state]'s XBlikDialogState
     * is visible: the trip's payment is registered as it opens and a code is sent once its six digits are typed; the screen's
     * pay button follows the payment (SubmitCodeTask), and closes the dialog once it is paid.
     */
    @JvmStatic fun k(state: MutableState<*>, composer: Composer, changed: Int) = composeOn(composer) {
        // The cast is unchecked: the state must hold an XBlikDialogState, and null or a value of
        // another class throws.
        val dialog = state.value as XBlikDialogState
        // Once the stored dialog is no longer visible, BlikDialog leaves the composition and its
        // remembered values go. A reopened dialog therefore starts with an empty code and
        // registers the payment again.
        if (dialog.visible) BlikDialog(dialog) { (state as MutableState<Any?>).value = XBlikDialogState.copy(dialog, false) }
    }

    /**
     * The states below are shared with BlikCodeScreenContent, which reads and writes them; the
     * effects here react to its changes to code and visible.
     */
    @Composable
    private fun BlikDialog(dialog: XBlikDialogState, close: () -> Unit) {
        val model = dialog.appModel
        val checker = model.blikStatus()
        // Handed to the screen for its own coroutines, and cancelled when the dialog leaves the
        // composition.
        val scope = rememberCoroutineScope()
        val code = remember { mutableStateOf("") }
        val focus = remember { FocusRequester() }
        val visible = remember { mutableStateOf(true) }
        // Starts as true, so BlikCode takes no input until the first registration ends.
        val loading = remember { mutableStateOf(true) }
        val pending = remember { mutableStateOf(false) }
        val showError = remember { mutableStateOf(false) }
        // Keyed on Unit, so it runs once each time the dialog enters the composition, not on every
        // recomposition. A false result from load shows the error, and loading ends whatever load
        // returned.
        LaunchedEffect(Unit) {
            showError.value = !checker.load(model.currentTrip())
            loading.value = false
        }
        // Restarts on each change of the code, and only a full code is sent: typing the sixth
        // digit sends it, and deleting one sends nothing. pending disables the field while the
        // code is sent.
        LaunchedEffect(code.value) {
            if (code.value.length == 6) {
                pending.value = true
                showError.value = !RegisterSerialCoroutine(checker, code.value)(this)
                pending.value = false
            }
        }
        // When the screen sets visible to false, close runs after the composition is applied
        // rather than during it, since close writes state.
        if (!visible.value) SideEffect(close)
        Dialog(close) {
            Surface(shape = MaterialTheme.shapes.large) {
                BlikCodeScreenContent(checker, code, focus, visible, loading, pending, scope, model, showError)
            }
            // The code field takes the focus once the payment is registered (it takes no input before).
            LaunchedEffect(loading.value) { if (!loading.value) focus.requestFocus() }
        }
    }

    /** Registers the BLIK payment of the current trip anew; [state] gets whether the server took it. */
    suspend fun l(checker: PaymentStatusChecker, state: MutableState<Any?>) {
        // The trip comes from the checker's own view model, and the state gets load's Boolean
        // result once load returns.
        state.value = checker.load(checker.viewModel.currentTrip())
    }
}

/** The BLIK code field: up to six digits into [code], taking none while the payment is [loading] or a code [pending]; the
 * keyboard's Done runs [onDone]. It is gone once the screen is no longer [visible]. */
@Composable
fun BlikCode(
    modifier: Modifier, code: MutableState<String>, visible: MutableState<Boolean>, loading: MutableState<Boolean>,
    pending: MutableState<Boolean>, onDone: (KeyboardActionScope) -> Unit,
) {
    // The typed text keeps only digits, then only the first six: "12a3456789" becomes "123456".
    // While the screen is not visible, nothing is drawn and code keeps its value.
    if (visible.value) OutlinedTextField(
        code.value, { code.value = it.filter(Char::isDigit).take(6) }, modifier, enabled = !loading.value && !pending.value,
        label = { Text(stringResource(R.string.blik_code)) }, singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = onDone),
    )
}
