/*
 * Sends each line, untagged, into the shared operation log buffer.
 */
package app.util

import app.update.Analytics

/** The debug lines the address client writes: the operation log's. */
object DebugLog {
    fun write(message: String) = Analytics.getInstance().write(message)
}
