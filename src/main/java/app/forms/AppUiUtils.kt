package app.forms

import io.sentry.Breadcrumb
import io.sentry.Sentry

/** Small helpers of the app's screens and services. */
object AppUiUtils {
    /** Leaves a trail of what the app did, under the area [tag], for Sentry reports. */
    fun log(tag: String, message: String) {
        Sentry.addBreadcrumb(Breadcrumb(message).apply { category = tag })
    }

    fun reportError(tag: String, message: String) = log(tag, message)

    fun normalize(text: String) = text.trim()

    /** What shows once the session's content is ready: the settings confirmation page. */
    @androidx.compose.runtime.Composable
    fun settingsContent(model: pl.seldetix.ralteria.viewmodels.AppViewModel) = tripdetails.TripDetailsHelper.settingsContent(model)
}
