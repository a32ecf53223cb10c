/*
 * Provides click and switch handlers for the settings screen, plus its printer check effect and
 * title lambda. SettingsClickAction stores its inputs as loosely typed fields and casts them on
 * invoke. Its private constructor ties each kind to the argument shapes it casts to.
 * SettingsToggleAction has no such guard, so callers must place its arguments in the order its
 * kind expects. It changes local parameters by copying them with one field changed.
 */
package app.settings.actions

import R.composeOn
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.models.NavigationType
import app.models.RemoteParameters
import app.ui.dialogs.CheckStatusCoroutine
import app.ui.dialogs.ViewModelUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.dialogs.ConfigSyncCoroutine
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import system.ContextTasks

/**
 * The settings' clicks, as app/ui/dialogs/ViewModelAction.java's kinds 0 and 1 do them (that file stays out: its
 * last kind builds app/ui3/ScrollBarConfig.kt's class, which can't compile).
 */
class SettingsClickAction private constructor(val kind: Int, val model: AppViewModel, val first: MutableState<*>, val second: Any?, val third: Any?) : () -> Unit {
    /** Kind 0, the about row: the version history dialog in [dialogState], from the history in [history] once loaded. */
    constructor(model: AppViewModel, history: MutableState<Any?>, scope: CoroutineScope, dialogState: MutableState<Any?>) : this(0, model, history, scope, dialogState)

    /** Kind 1, the printer label: back to "no printer", not ready, and [counter] runs the check again. */
    constructor(label: MutableState<String>, model: AppViewModel, ready: MutableState<Boolean>, counter: MutableIntState) : this(1, model, label, ready, counter)

    /**
     * Any kind other than 0 takes the printer branch. That branch sets the label to a string
     * resource, sets ready to false and bumps the counter. The casts match the shapes the two
     * public constructors store and throw on anything else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 0) {
            // The history dialog is hidden first. The load after the elvis launches whenever the
            // left side yields null, which includes the case where no RemoteParameters is held
            // yet.
            model.setDialogVisible("HistoryOfVersionsDialog", false)
            (first.value as? RemoteParameters)?.let { io.sentry.config.a_2.o(third as MutableState<Any?>, it, model.currentSettings().idCustomer) }
                // Nothing loaded yet: the history is fetched first (ViewModelAction.java's HistoryLoadCoroutine is ConfigSyncCoroutine).
                ?: (second as CoroutineScope).launch(block = ConfigSyncCoroutine(first as MutableState<RemoteParameters?>, third as MutableState<Any?>, model))
        } else {
            (first as MutableState<String>).value = model.getString(2131755488)
            (second as MutableState<Boolean>).value = false
            (third as MutableIntState).intValue++
        }
    }
}

/** A settings switch: [kind] 1 the price over other apps (model, context, whether it may draw there), 0 the odometer in the meter (dialog, model, model). */
class SettingsToggleAction(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Boolean) -> Unit {
    /**
     * first, second and third mean different things per kind. Kind 1 reads the model from first,
     * and every other kind reads it from second. A mismatched call throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        if (kind == 1) {
            val model = first as AppViewModel
            // copy changes only showOverlay, and every other local parameter is written back as it
            // was read. Switching the option off never opens the permission screen.
            model.updateLocalParameters(model.localParameters().copy(showOverlay = checked))
            // Switched on without the permission: the system screen granting it opens, and the settings' poller sees it granted.
            if (checked && !(third as MutableState<Boolean>).value) ContextTasks.launch(second as Context)
        } else {
            val model = second as AppViewModel
            // Any kind except 1 lands here and sets xDrogomierzInTaksometrGlobalMode.
            model.updateLocalParameters(model.localParameters().copy(xDrogomierzInTaksometrGlobalMode = checked))
        }
    }
}

/** The printer check the settings' printer label runs: the first-commit app/ui/dialogs/CheckStatusCoroutine.java. */
@Suppress("UNCHECKED_CAST")
fun ValueRefreshEffect(ready: MutableState<Boolean>, label: MutableState<String>, model: AppViewModel) =
    CheckStatusCoroutine(ready, label, null, model) as suspend CoroutineScope.() -> Unit

/** Chooses the navigation app [type]: first-commit app/ui/dialogs/ViewModelUpdate.java (a raw Java Function0) as the () -> Unit a click takes. */
class NavigationSelectAction(val model: AppViewModel, val type: NavigationType, val kind: Int) : () -> Unit {
    /**
     * A new ViewModelUpdate is built and run on every click, so nothing carries over from one
     * click to the next.
     */
    override fun invoke() { ViewModelUpdate(model, type, kind).invoke() }
}

/** The settings screen's composable lambdas. */
object SettingsLambdas {
    /**
     * Built once as a static field, so every use shares one lambda that shows the settings title
     * string.
     */
    @JvmField
    val title = composableLambdaInstance(-1710421375, false) { composer: Composer, _: Int ->
        composeOn(composer) { Text(stringResource(R.string.settings_title)) }
    }
}
