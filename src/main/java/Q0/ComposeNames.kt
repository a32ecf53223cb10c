// Shrunk names of androidx.compose.ui.text.font, mapped to the library.
package Q0

import androidx.compose.ui.text.font.FontWeight

/**
 * Names FontWeight k_2 and adds five companion properties, p to t, that return Light, Normal,
 * Medium, SemiBold and Bold.
 */
typealias k_2 = FontWeight
val FontWeight.Companion.p get() = Light
val FontWeight.Companion.q get() = Normal
val FontWeight.Companion.r get() = Medium
val FontWeight.Companion.s get() = SemiBold
val FontWeight.Companion.t get() = Bold
