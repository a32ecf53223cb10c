// Stand-in for the ESC/POS printer library (not served by Maven Central; a device): a printer's connection, only what the app calls.
package app.client

/** A connection to a printer. */
open class ClientHandle {
    /** Ends the connection. */
    open fun release() {}
}
