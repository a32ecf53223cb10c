// Stand-in for the ESC/POS printer library (not served by Maven Central; a device): the printer finder, only what the app calls.
package app.navigation

import app.client.ClientHandle

object TripNavigation {
    /** A connection to the printer attached to the device, or null when none is: no printer is attached here. */
    @JvmStatic fun obtainClient(): ClientHandle? = null
}
