/*
 * Dispatches callbacks through one class, with the integer kind choosing what happens and target
 * carrying the object it acts on. A completed token task logs a warning on failure. On success it
 * stores a changed token in the view model's local parameters, then logs the token. For kind 2,
 * run sets the updater's formatted version under "version" on the scope and calls m with
 * I1_2.ERROR.
 */
package app.dispatch

import app.util.AppUtils
import io.sentry.I1_2
import io.sentry.T_2
import io.sentry.android.core.SentryLogcatAdapter as M_2
import io.sentry.e1_2
import io.sentry.j
import io.sentry.m
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.update.ApkUpdater as VersionInfo
import com.google.android.gms.tasks.OnCompleteListener as CompletionListener
import com.google.android.gms.tasks.Task as TaskHandle

/** Unified callback wrapper — bridges many single-method listener interfaces to one class; its library cases are in MultiCallbackInternals.kt. */
class MultiCallback(@JvmField val kind: Int, @JvmField val target: Any?)
    : e1_2, CompletionListener<Any?> {

    override fun onComplete(task: TaskHandle<Any?>) {
        // Every kind falls into else, so onComplete always treats target as an AppViewModel.
        when (kind) {
            else -> {
                if (!task.isSuccessful) {
                    M_2.w(
                        "service",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                } else {
                    val token = task.result as String?
                    val viewModel = target as AppViewModel
                    // Parameters are rewritten only when the token differs, but the log line below
                    // runs for every successful result.
                    if (viewModel.currentParameters().pushToken != token) {
                        val state = viewModel.currentParameters()
                        viewModel.setLocalParameters(state.copy(pushToken = token!!))
                    }
                    AppViewModel.logServiceEvent("New message token: $token", "xMessage")
                }
            }
        }
    }

    override fun run(scope: T_2) {
        // Kinds other than 2 leave the scope untouched.
        when (kind) {
            2 -> {
                scope.j(
                    "version",
                    AppUtils.formatVersionWithRc((target as VersionInfo).updateVersion)
                )
                scope.m(I1_2.ERROR)
            }
        }
    }

}
