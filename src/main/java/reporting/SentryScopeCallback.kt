package reporting

import app.update.ApkUpdater
import io.sentry.IScope
import io.sentry.ScopeCallback

/** Adds to a Sentry event's scope what [kind] names: 2, the update being installed. */
class SentryScopeCallback(private val kind: Int, private val value: Any?) : ScopeCallback {
    override fun run(scope: IScope) {
        when (kind) {
            2 -> scope.setExtra("updateVersion", (value as ApkUpdater).cacheVersion.toString())
        }
    }
}
