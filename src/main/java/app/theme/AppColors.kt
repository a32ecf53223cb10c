package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's own colours; an unspecified one leaves the material theme's default. */
class AppColors(val dialogContainer: Color = Color.Unspecified, val dialogContent: Color = Color.Unspecified)

val LocalAppColors = staticCompositionLocalOf { AppColors() }
