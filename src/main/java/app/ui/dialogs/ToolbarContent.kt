/*
 * Supplies two stateless composable text blocks as shared instances. Kind 0 renders a string
 * resource as upper-case text with default styling. Any other kind renders a title string using
 * the theme's large title style, a palette colour and an explicit alignment.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.dialogs

import java.util.Locale
import N.T_2 as LocalPalette
import N.o3_2 as LocalTypeScale
import N.q
import androidx.compose.material3.ColorScheme as Palette
import N.G2_2 as Texts
import androidx.compose.material3.Typography as TypeScale
import androidx.compose.runtime.Composer as UiComposer
import W0.i as TextAlignment
import app.ui.util.ListEditor as Helpers

class ToolbarContent(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // Both branches skip recomposition when the flags masked with 0x11 equal 16 and
                // the composer is skipping; neither branch reads p1.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Locale.ROOT makes the upper-casing independent of the device language, so
                    // letters such as 'i' convert the same way everywhere.
                    val label = Helpers.stringResource(2131755115, composer).uppercase(Locale.ROOT)
                    Texts.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            else -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.d.a,
                        0.0f, 4f, 1
                    )
                    val title = Helpers.stringResource(2131755521, composer)
                    val style = (composer.consume(LocalTypeScale.a) as TypeScale).titleLarge
                    Texts.b(
                        title, modifier, (composer.consume(LocalPalette.a) as Palette).q, 0L, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65016
                    )
                }
                return Unit
            }
        }
    }

    /**
     * The instances hold only kind, so one shared object per kind serves every caller.
     */
    companion object {
        @JvmField
        val BUTTON_LABEL = ToolbarContent(0)

        @JvmField
        val TOOLBAR_TITLE = ToolbarContent(1)
    }
}
