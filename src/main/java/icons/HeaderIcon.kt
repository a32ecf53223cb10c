// The BLIK code screen's header icon (app/ui3/BlikCodeScreenContent.kt), under the name it imports.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock

/**
 * The Material filled padlock, returned as an ImageVector for Icon or Image.
 */
fun headerIcon() = Icons.Filled.Lock
