// Shrunk names of c (androidx.activity.compose), mapped to the library.
package c

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/**
 * Fixed to the start-for-result contract: an Intent goes in and an ActivityResult comes back.
 */
typealias g_2 = ManagedActivityResultLauncher<Intent, ActivityResult>
/**
 * Starts the activity; the result arrives later through the callback registered with the launcher.
 */
fun g_2.a(intent: Intent) = launch(intent)
