/*
 * Holds the app's own colours and hands them down the composition through LocalAppColors, whose
 * default is AppColors() with every parameter at its default. The route and payment fields start
 * from fixed values. The companion adds the fixed stop colours and reads the theme's
 * surfaceVariant through composeOn with the caller's Composer, returning its ULong value as a
 * Long.
 */
package app.theme

import R.composeOn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's own colours; an unspecified one leaves the material theme's default. */
class AppColors(
    val dialogContainer: Color = Color.Unspecified, val accentText: Color = Color.Unspecified, val dialogContent: Color = Color.Unspecified,
    /** The trip pages' colours: the two routes and prices offered, a payment's states. */
    val firstRoute: Color = Color(0xFF1565C0), val secondRoute: Color = Color(0xFF6A1B9A),
    val paymentDone: Color = Color(0xFF2E7D32), val paidNotice: Color = Color(0xFF2E7D32),
    /** The BLIK code screen's card and its status text. */
    val cardBackground: Color = Color.Unspecified, val statusText: Color = Color.Unspecified,
) {
    /**
     * Reads dialogContainer on each access, so the two names always give the same colour.
     */
    val dialogBackground get() = dialogContainer

    companion object {
        /** A route's first and last stop. */
        val routeStart = Color(0xFF2E7D32)
        val routeEnd = Color(0xFFC62828)

        /** A card's colour on a dialog (the surcharges dialog's discount card), packed as its Long. */
        @JvmStatic
        fun cardColor(composer: Composer) = composeOn(composer) { MaterialTheme.colorScheme.surfaceVariant }.value.toLong()
    }
}

/**
 * Being static, a new AppColors provided here recomposes everything under the provider, not only
 * the places that read it.
 */
val LocalAppColors = staticCompositionLocalOf { AppColors() }
