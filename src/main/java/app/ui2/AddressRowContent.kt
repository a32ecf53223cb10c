/*
 * Draws one address row as a layout node and keeps model.addresses topped up with a blank entry.
 * Holding any row but the first lifts it and switches its scheme color. The resulting elevation
 * value shifts the row's padding. Inside the node, an ActionRow gets a remembered
 * AddressMenuAction.
 */
package app.ui2

import androidx.compose.material3.ColorScheme
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import ralteria.commonModels.Address
import pl.seldetix.ralteria.viewmodels.AppViewModel
import N.*

class AddressRowContent(
    val index: Int,
    val address: Address,
    val model: AppViewModel
) : (Any, Boolean, Composer, Int) -> Unit {
    companion object {
        /**
         * Adds one blank Address only when every entry hasType() and fewer than 8 are held. An
         * empty list gets its first blank entry. With 8 filled entries, or with any unfilled one,
         * nothing is added.
         */
        fun ensureBlankEntry(model: AppViewModel) {
            val addresses = model.addresses
            // Nothing to add while an unfilled entry is still in the list.
            if (!addresses.all { it.hasType() }) return
            if (model.addresses.size < 8) model.addresses.add(Address())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any, selected: Boolean, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0x30) == 0) {
            // Only selected is compared, because index, address and model are fixed for each
            // instance.
            dirty = changed or (if (composer.changed(selected)) 32 else 16)
        }
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val lazyIndex = index
            // Every row except the first is lifted and tinted while it is held.
            val raised = selected && lazyIndex != 0
            // The target handed on is 3f while raised and 0f otherwise. The State it returns is
            // read for the padding below.
            val elevation = s.h_2.a(if (raised) 3f else 0f, null, composer, 384, 10)
            val color: Color
            if (raised) {
                composer.startReplaceGroup(-669631929)
                color = (composer.consume(N.T_2.a) as ColorScheme).p
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-669630038)
                color = (composer.consume(N.T_2.a) as ColorScheme).n
                composer.endReplaceGroup()
            }
            val animatedColor = r.J_2.a(color, null, composer, 384, 10)
            val filled = androidx.compose.foundation.layout.d.a.background(animatedColor.value, RectangleShape)
            val inset = 4f
            // The elevation shifts space between the sides: at 3 the values are 1, 7, 1, 7, and at
            // 0 all four are 4. The first two, and likewise the last two, always sum to 8.
            val padded = androidx.compose.foundation.layout.c_2.j(
                filled,
                inset - elevation.value.value,
                elevation.value.value + inset,
                inset - elevation.value.value,
                inset + elevation.value.value
            )
            val measurePolicy = y.Q_2.a(y.k_2.a, d0.b_2.w, composer, 0)
            val hash = composer.compositeKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(padded)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A node is created only on first insertion; later passes reuse the existing one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only on insertion or when it differs from the remembered
            // one.
            if (composer.inserting || composer.rememberedValue() != hash) {
                composer.updateRememberedValue(hash)
                composer.apply(hash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val first = lazyIndex == 0
            composer.startReplaceGroup(868823060)
            val lazyAddress = address
            val lazyModel = model
            // The action is rebuilt whenever address, model or index changes, so it always acts on
            // the row's current index.
            val invalid = composer.changed(lazyAddress) or composer.changedInstance(lazyModel) or composer.changed(lazyIndex)
            var menuAction = composer.rememberedValue()
            if (invalid || menuAction === Composer.Empty) {
                menuAction = AddressMenuAction(lazyIndex, lazyAddress, lazyModel)
                composer.updateRememberedValue(menuAction)
            }
            composer.endReplaceGroup()

            AppScreensKt.ActionRow(lazyAddress, first, menuAction as (ImageBase) -> Unit, composer, 0)
            composer.endNode()
        }
    }
}
