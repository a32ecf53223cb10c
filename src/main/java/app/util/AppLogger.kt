/*
 * Forwards to the shared Analytics instance.
 */
package app.util

import app.update.Analytics

/** The op log (app.update.Analytics) under the name the car page logs by. */
object AppLogger {
    fun instance() = Analytics.instance()
    /**
     * Writes untagged, bypassing Android's log.
     */
    fun log(log: Analytics, message: String) = log.write(message)
}
