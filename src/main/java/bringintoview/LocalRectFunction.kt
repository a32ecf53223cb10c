/*
 * Wraps the localRect computation for one responder node, its coordinates and block as a
 * zero-argument function, so the rectangle is recalculated on every invoke instead of being
 * captured once. The base-class arguments only describe the referenced function, and invoke
 * delegates straight to BringIntoViewResponderNode.localRect.
 */
package bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class LocalRectFunction(
    private val responderNode: BringIntoViewResponderNode,
    private val coordinates: LayoutCoordinates,
    private val block: () -> Rect?,
) : FunctionReferenceImpl(
        0,
        Intrinsics.Kotlin::class.java,
        "localRect",
        "bringChildIntoView\$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;",
        0
    ),
    Function0<Rect?> {
    override operator fun invoke(): Rect? {
        return BringIntoViewResponderNode.localRect(responderNode, coordinates, block)
    }
}
