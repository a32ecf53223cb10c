// Stand-in for the ESC/POS printer library (not served by Maven Central; a device): a printer's connection, only what the app calls.
package app.client

/** A connection to a printer; it keeps what it is sent. */
open class ClientHandle {
    /** What was sent to the printer, one entry a print job. */
    val received = mutableListOf<String>()

    /** Sends [text] to the printer. */
    open fun send(text: String) { received += text }

    /** Ends the connection. */
    open fun release() {}
}
