package app.ui.dialogs

import actions.DialogAction
import composeutil.KeyHashes
import elements.ActionElement
import layout.Arrangements
import layout.ColumnPolicies
import material.LocalPalette
import material.Palette
import node.KeyHashSetter
import node.NodeFactory
import node.UiNodeOps
import pl.seldetix.ralteria.viewmodels.AppViewModel
import runtime.ComposerMarkers
import runtime.LocalsMap
import runtime.NodeUpdater
import runtime.UiComposer
import screens.DialogSections
import shape.Shapes
import ui.Alignments
import ui.Modifiers

class ScaffoldContent(
    @JvmField val size: Double,
    @JvmField val viewModel: AppViewModel,
    @JvmField val showDetails: Boolean,
    @JvmField val onAction: Function0<*>
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        // Bits 0 and 1 of the changed mask equal to 2 mean no argument changed, so the whole body
        // can be skipped while the composer allows it.
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val sizeModifier = androidx.compose.foundation.layout.d.o(size.toFloat())
            // The group key must stay fixed so that the remembered action lines up with the same
            // slot on every pass.
            composer.startReplaceGroup(1890338507)
            val viewModel = this.viewModel
            val viewModelChanged = composer.changedInstance(viewModel)
            val showDetails = this.showDetails
            val invalid = viewModelChanged or composer.changedFlag(showDetails)
            // the click action is remembered until the view model or the mode changes
            var action = composer.rememberedValue()
            // A new action is built only when an input changed or nothing is stored yet, so the
            // click lambda keeps its identity across recompositions.
            if (invalid || action === ComposerMarkers.EMPTY) {
                action = DialogAction(viewModel, showDetails)
                composer.updateRememberedValue(action)
            }
            val dialogAction = action as Function0<*>
            // This closes the replace group opened above before the node is emitted.
            composer.endGroup(false)
            val clickModifier = Modifiers.chain(sizeModifier, ActionElement(dialogAction, 3, onAction))
            val background = (composer.consume(LocalPalette.key) as Palette).containerColor
            val f = 8f
            // The background is clipped to a rounded shape and then padded by the same 8 units
            // used for the corner radius.
            val boxModifier = androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.a_2.a(clickModifier, background, Shapes.rounded(f)),
                f
            )
            val measurePolicy = ColumnPolicies.create(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals: LocalsMap = composer.currentLocals()
            val modifier = Modifiers.materialize(composer, boxModifier)
            val factory: NodeFactory = UiNodeOps.factory
            // A new layout node is created on first insertion and reused afterwards; its policy,
            // locals, key hash and modifier are then written in this order.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
            val setKeyHash: KeyHashSetter = UiNodeOps.setKeyHash
            // The key hash is written only when inserting or when it differs from the stored one,
            // which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, modifier, UiNodeOps.setModifier)
            // Each branch has its own group key so switching between details and summary replaces
            // the content instead of reusing the other branch's slots.
            if (showDetails) {
                composer.startReplaceGroup(1774032582)
                DialogSections.details(viewModel, composer, 0)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1774033705)
                DialogSections.summary(viewModel, composer, 0)
                composer.endGroup(false)
            }
            // Closes the node opened by startNode.
            composer.endGroup(true)
        }
        return Unit
    }
}
