// Shrunk names of androidx.compose.ui.node, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalComposeUiApi::class)

package C0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.ComposeUiNode

/**
 * Names Compose's content draw scope and the node-building callbacks of ComposeUiNode at package
 * level. a() draws the composable's own content from inside a draw scope. i's fields hold the
 * constructor and the setters for a layout node's modifier, locals, measure policy and key hash.
 */
typealias I_2 = ContentDrawScope
fun ContentDrawScope.a() = drawContent()

object i {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val c = ComposeUiNode.SetModifier
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    @JvmField val i = ComposeUiNode.SetCompositeKeyHash
}
