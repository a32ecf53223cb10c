package app.ui.dialogs

import java.util.Locale
import material.LocalPalette
import material.LocalTypeScale
import material.Palette
import material.Texts
import material.TypeScale
import runtime.UiComposer
import style.TextAlignment
import util.Helpers

/**
 * Kind 0 renders the button label and any other kind renders the toolbar title; both are exposed
 * as shared instances below.
 */
class ToolbarContent(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // Mask bits 0x11 equal to 16 mean nothing changed, so rendering is skipped when
                // the composer is skipping.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The label is upper-cased with Locale.ROOT so the result does not depend on
                    // the device locale.
                    val label = Helpers.stringResource(2131755115, composer).uppercase(Locale.ROOT)
                    Texts.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            else -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only vertical padding of 4 is applied to the title.
                    val modifier = androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.d.a,
                        0.0f, 4f, 1
                    )
                    val title = Helpers.stringResource(2131755521, composer)
                    val style = (composer.consume(LocalTypeScale.key) as TypeScale).titleStyle
                    // The title takes its color from the palette and its style from the type
                    // scale, so both follow the current theme.
                    Texts.text(
                        title, modifier, (composer.consume(LocalPalette.key) as Palette).contentColor, 0L, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65016
                    )
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val BUTTON_LABEL = ToolbarContent(0)

        @JvmField
        val TOOLBAR_TITLE = ToolbarContent(1)
    }
}
