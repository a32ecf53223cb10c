package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's own colours; an unspecified one leaves the material theme's default. */
class AppColors(val dialogContainer: Color = Color.Unspecified, val accentText: Color = Color.Unspecified, val dialogContent: Color = Color.Unspecified) {
    val dialogBackground get() = dialogContainer

    companion object {
        /** A route's first and last stop. */
        val routeStart = Color(0xFF2E7D32)
        val routeEnd = Color(0xFFC62828)
    }
}

val LocalAppColors = staticCompositionLocalOf { AppColors() }
