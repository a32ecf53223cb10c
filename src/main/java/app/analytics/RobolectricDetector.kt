/*
 * stub is non-null only when Build.FINGERPRINT, lowercased, equals robolectric; this is checked
 * once, at object init.
 */
package app.analytics

import android.os.Build
import java.util.Locale

object RobolectricDetector {
    @JvmField
    val stub: RobolectricEnvironment? = if (Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric") RobolectricEnvironment() else null
}
