// Shrunk names of androidx.compose.ui.node, mapped to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalComposeUiApi::class)

package C0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.ComposeUiNode

typealias I_2 = ContentDrawScope
fun ContentDrawScope.a() = drawContent()

object i {
    val b = ComposeUiNode.Constructor
    val c = ComposeUiNode.SetModifier
    val e = ComposeUiNode.SetResolvedCompositionLocals
    val f = ComposeUiNode.SetMeasurePolicy
    val i = ComposeUiNode.SetCompositeKeyHash
}
