package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's own colours; an unspecified one leaves the material theme's default. */
class AppColors(
    val dialogContainer: Color = Color.Unspecified,
    /** The trip pages' colours: the two routes and prices offered, a notice's background and text, a payment's states. */
    val firstRoute: Color = Color(0xFF1565C0), val secondRoute: Color = Color(0xFF6A1B9A),
    val noticeBackground: Color = Color(0xFFFFF3CD), val noticeText: Color = Color(0xFF5C4400),
    val paymentDone: Color = Color(0xFF2E7D32), val paidNotice: Color = Color(0xFF2E7D32),
)

val LocalAppColors = staticCompositionLocalOf { AppColors() }
