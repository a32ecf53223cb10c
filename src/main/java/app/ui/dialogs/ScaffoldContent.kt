/*
 * Composes a clickable dialog card sized by size. Its click runs a remembered DialogAction built
 * from the view model and showDetails, passed with onAction into ActionElement. The card's
 * background uses the palette's container colour with rounded corners. Its Column shows either the
 * detail sections or the summary sections of the view model, depending on showDetails.
 */
package app.ui.dialogs

import R.composeOn
import actions.DialogAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import elements.ActionElement
import material.LocalPalette
import material.Palette
import pl.seldetix.ralteria.viewmodels.AppViewModel
import runtime.ComposerMarkers
import runtime.UiComposer
import screens.DialogSections
import shape.Shapes
import ui.Modifiers

class ScaffoldContent(
    @JvmField val size: Double,
    @JvmField val viewModel: AppViewModel,
    @JvmField val showDetails: Boolean,
    @JvmField val onAction: Function0<*>
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        // When the low two bits of the change flags equal 2 and the composer is skipping, the card
        // is left as it was last composed.
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val sizeModifier = androidx.compose.foundation.layout.d.o(size.toFloat())
            composer.startReplaceGroup(1890338507)
            val viewModel = this.viewModel
            val viewModelChanged = composer.changedInstance(viewModel)
            val showDetails = this.showDetails
            // Both change checks run on every pass, so each one is recorded even when the first
            // already reports a change.
            val invalid = viewModelChanged or composer.changedFlag(showDetails)
            // the click action is remembered until the view model or the mode changes
            var action = composer.rememberedValue()
            if (invalid || action === ComposerMarkers.EMPTY) {
                action = DialogAction(viewModel, showDetails)
                composer.updateRememberedValue(action)
            }
            val dialogAction = action as Function0<*>
            // This closes the replace group opened around the remembered action, and it must come
            // before the content below so that later groups nest correctly.
            composer.endGroup(false)
            val clickModifier = Modifiers.chain(sizeModifier, ActionElement(dialogAction, 3, onAction))
            val background = (composer.consume(LocalPalette.key) as Palette).containerColor
            // The same 8f is used as the corner radius of the rounded shape and as the second
            // argument of the outer layout call.
            val f = 8f
            val boxModifier = androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.a_2.a(clickModifier, background, Shapes.rounded(f)),
                f
            )
            // The sections in a Column under the clickable background.
            composeOn(composer) {
                Column(boxModifier, Arrangement.Top, Alignment.Start) {
                    if (showDetails) {
                        // The two branches use distinct group keys, so the composer can tell the
                        // detail content from the summary content when showDetails flips.
                        composer.startReplaceGroup(1774032582)
                        DialogSections.details(viewModel, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1774033705)
                        DialogSections.summary(viewModel, composer, 0)
                        composer.endGroup(false)
                    }
                }
            }
        }
        return Unit
    }
}
