/*
 * Composes a draggable item's box. It resolves color and elevation defaults and builds a layer
 * block from the RequestHost's value. It then emits a layout node whose modifier sizes, clips,
 * layers and fills the box, with ToggleIconContent passed on inside. When the group ends, a
 * DragItemRecomposer is registered to replay the same arguments.
 */
package ui.drag

import androidx.compose.material3.ColorScheme
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import N.*

object DragItemComposables {
    val shape: E.d = E.e_2.a
    // Becomes the elevation whenever defaults are computed, and is then handed to
    // DragItemLayerBlock as its offset.
    val spacing: Float = 80f
    val padding: Float = Q.g_2.c

    @Suppress("UNCHECKED_CAST")
    fun DragItem(
        state: RequestHost,
        enabled: Boolean,
        modifier: Modifier,
        background: Color,
        contentColor: Color,
        elevation: Float,
        composer: Composer,
        changed: Int
    ) {
        var background = background
        var contentColor = contentColor
        var elevation = elevation
        composer.startRestartGroup(-1076870256)
        // Only state, enabled and modifier are compared. The other parameters get fixed bits and
        // are never compared.
        val dirty = changed or (if (composer.changed(state)) 4 else 2) or
            (if (composer.changed(enabled)) 32 else 16) or
            (if (composer.changed(modifier)) 256 else 128) or 0x12400
        if ((0x92493 and dirty) == 599186 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            val contentDirty: Int
            // With caller bit 1 set and valid defaults, the passed colors and elevation are kept.
            // Otherwise they are replaced by scheme colors and spacing, whatever was passed in.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                contentDirty = dirty and 0x7fc00.inv()
            } else {
                val localColors = N.T_2.a
                background = (composer.consume(localColors) as ColorScheme).G
                contentColor = (composer.consume(localColors) as ColorScheme).s
                contentDirty = dirty and 0x7fc00.inv()
                elevation = spacing
            }
            composer.endDefaults()
            val lambda = DragItemLayerBlock(state, enabled, elevation, padding, shape)
            // Modifiers wrap the ones after them, so the top-edge clip and the layer both affect
            // the background drawn last.
            val boxModifier = androidx.compose.foundation.layout.d.k(modifier, IconButtonHost.indicatorSize)
                .drawWithContent(LayerSizeFactory.clipContent as ContentDrawScope.() -> Unit)
                .graphicsLayer(lambda as GraphicsLayerScope.() -> Unit)
                .background(background, shape)
            val measurePolicy = y.o_2.e(d0.b_2.r, false)
            val hash = composer.compositeKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                composer.updateRememberedValue(hash)
                composer.apply(hash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            val content = ToggleIconContent(contentColor, state)
            k6.a_2.a(
                enabled,
                null,
                s.e_2.q(100, 0, null, 6),
                null,
                Z.b_2.b(167807595, content, composer),
                composer,
                contentDirty shr 3 and 0xe or 0x6180,
                10
            )
            composer.endNode()
        }
        // endRestartGroup returns null when this call cannot recompose; otherwise the recomposer
        // replays it with the current arguments.
        composer.endRestartGroup()?.updateScope(
            DragItemRecomposer(this, state, enabled, modifier, background, contentColor, elevation, changed)
        )
    }
}
