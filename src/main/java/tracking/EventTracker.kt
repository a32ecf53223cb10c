/*
 * Forwards named events with optional Bundle parameters to FirebaseAnalytics. instance() wraps the
 * default Firebase.analytics object in a new tracker on each call.
 */
package tracking

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/** The app's Firebase analytics events. */
class EventTracker(private val analytics: FirebaseAnalytics) {
    fun log(name: String, params: Bundle?) = analytics.logEvent(name, params)

    companion object {
        fun instance() = EventTracker(Firebase.analytics)
    }
}
