// Stand-in for the ESC/POS printer library (not served by Maven Central; a device): a printer over its connection, only what the app calls.
package app.printer

import app.client.ClientHandle

/** The printer on [connection]: 80 mm paper at 203 dpi. */
class PrinterProfile(private val connection: ClientHandle) {
    /** The printable width in dots. */
    val widthPx = 576

    /** Prints the library's formatted text ("[L]" a left-aligned line, "<img>" an encoded image). */
    fun printFormattedText(text: String) = connection.send(text)
}
