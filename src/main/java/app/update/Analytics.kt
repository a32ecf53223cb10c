package app.update

import android.util.Log

/** The operation log, with only what taxi.api calls of it: tagged lines sent to the system log. */
class Analytics {
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun tracker() = instance

        @JvmStatic
        fun logEvent(log: Analytics, event: String) = log.log("event", event)

        @JvmStatic
        fun log(log: Analytics, tag: String, message: String) = log.log(tag, message)
    }
}
