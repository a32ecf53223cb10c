// Stand-in for the ESC/POS printer library (not served by Maven Central; a device): the printer finder, only what the app calls.
package app.navigation

import app.client.ClientHandle

object TripNavigation {
    /** The printer attached to the device: none here, unless a test attaches one. */
    @JvmField var attached: ClientHandle? = null

    /** A connection to the printer attached to the device, or null when none is. */
    @JvmStatic fun obtainClient(): ClientHandle? = attached

    /** The attached printer's connection to print on, or null when none is. */
    @JvmStatic fun findPrinter(): ClientHandle? = attached
}
