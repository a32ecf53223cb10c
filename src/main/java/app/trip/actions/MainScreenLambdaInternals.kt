// The body of material3's NavigationBarItemDefaults.colors() (its colours cached in the colour scheme, an internal field),
// expanded in MainScreenLambda's navigation bar; there mended back to the call. Moved unchanged, not built.
package app.trip.actions

private fun expandedNavigationBarItemColors() {
            // Default item colours are built once per colour scheme and stored in it
            // (colorScheme.Q), so later items and later frames reuse them.
            var defaults = colorScheme.Q
            // With a stored set, this branch is skipped and defaults keeps the stored object.
            if (defaults == null) {
                Q.k_2.a
                val selectedIcon = T_2.b(colorScheme, 15)
                val selectedText = T_2.b(colorScheme, 18)
                val indicator = T_2.b(colorScheme, 32)
                val unselectedKey = Q.k_2.e
                // Both keys are held in variables because each is used twice: once for the
                // unselected colour and again for its disabled form.
                val unselectedIcon = T_2.b(colorScheme, unselectedKey)
                val unselectedTextKey = Q.k_2.f
                val unselectedText = T_2.b(colorScheme, unselectedTextKey)
                // Disabled colours are the unselected colours at 38% alpha.
                val disabledIcon = k0.u_2.b(0.38f, T_2.b(colorScheme, unselectedKey))
                val disabledText = k0.u_2.b(0.38f, T_2.b(colorScheme, unselectedTextKey))
                // The seven colours go in by position, so their order here must match the
                // parameters they fill.
                defaults = o1_2(
                    selectedIcon, selectedText, indicator, unselectedIcon, unselectedText, disabledIcon, disabledText
                )
                // Stored only after all seven colours exist, so the cache never holds a partial
                // set.
                colorScheme.Q = defaults
            }
}
