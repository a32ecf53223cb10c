// Shrunk names of androidx.compose.foundation.text, mapped to the library.
package F

import androidx.compose.foundation.text.KeyboardActionScope

typealias Y_2 = KeyboardActionScope
