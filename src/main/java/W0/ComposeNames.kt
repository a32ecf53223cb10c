// Shrunk names of androidx.compose.ui.text.style, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W0

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * TextAlign wraps an Int through a constructor that the file's suppressions make reachable.
 */
fun i(value: Int) = TextAlign(value)

object j {
    // Underline draws a line beneath the text.
    @JvmField val c = TextDecoration.Underline
}
