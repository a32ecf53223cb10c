/*
 * Two fixed accent colours as top-level Compose Color values.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The fare page's two price cards: the first quote green, the second blue. */
val AccentGreen = Color(0xFF2E7D32)
val AccentBlue = Color(0xFF1565C0)
