/*
 * Writes to the Analytics log under two tags, one for plain lines and one for errors. d and e are
 * aliases for info and error.
 */
package app.logging

import app.update.Analytics

/** Update and install messages, written to the operation log. */
object AppLog {
    fun info(message: String) = Analytics.instance().log("xApp", message)

    fun error(message: String) = Analytics.instance().log("xApp ERR", message)

    fun d(message: String) = info(message)

    fun e(message: String) = error(message)
}
