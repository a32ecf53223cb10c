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
}
