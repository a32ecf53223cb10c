/*
 * Reruns DragItemComposables.DragItem with the arguments captured at construction when its restart
 * scope recomposes. The incoming changed value is ignored; fixed flags pass through
 * updateChangedFlags instead.
 */
package ui.drag

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class DragItemRecomposer(
    val owner: DragItemComposables,
    val state: RequestHost,
    val enabled: Boolean,
    val modifier: Modifier,
    val background: Color,
    val contentColor: Color,
    val elevation: Float,
    changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(1572865)
        owner.DragItem(
            state,
            enabled,
            modifier,
            background,
            contentColor,
            elevation,
            composer,
            flags
        )
    }
}
