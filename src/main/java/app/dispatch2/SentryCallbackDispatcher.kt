package app.dispatch2

import taxi.api.LoginResult
import io.sentry.SentryLevel
import io.sentry.e1_2
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.update.WrappedException

/**
 * One object serving many callback interfaces; [kind] selects the behaviour of the
 * methods that are shared between several callers. Its library cases are in SentryCallbackDispatcherInternals.kt.
 */
class SentryCallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : e1_2 {

    /**
     * Kind 1 tags the uri and numbered errors and sets level ERROR. Kind 6 tags device and client
     * fields and sets the user.
     */
    override fun a(scope: io.sentry.T_2) {

        when (kind) {
            1 -> {
                scope.j("uri", this.target as String)
                // Keys are numbered from zero in list order. Two exceptions give "error-0" and
                // "error-1".
                var i = 0
                val errors = payload as ArrayList<WrappedException>
                for (exception in errors) {
                    scope.j("error-$i", "${exception.info.name} - ${exception.message}")
                    i++
                }
                scope.m(SentryLevel.ERROR)
            }
            6 -> {
                val viewModel = target as AppViewModel
                scope.I("uid Device", viewModel.deviceInfo().uid)
                val loginResult = payload as LoginResult
                scope.I("Client xFirma", loginResult.driver.firmId)
                scope.I("Client Name", loginResult.driver.name)
                scope.L(viewModel.sentryUserState().user)
            }
        }

    }

}
