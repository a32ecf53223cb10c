/*
 * A composable function object that keeps one call's arguments in untyped fields and, on invoke,
 * picks one of four composable targets by id. It casts each field back to the parameter type that
 * target takes.
 */
package app.lazylist

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import r.E_2
import r.F_2
import reorder.reorderableItem
import s.j0_2
import s.m0_2

/**
 * The primary constructor is private, so ids and field contents come only from the two secondary
 * constructors. An id that does not match the stored types makes the casts in invoke throw
 * ClassCastException.
 */
class AnimatedItemLambda private constructor(
    val id: Int,
    val main: Any?,
    val name: Any?,
    val modifier: Modifier,
    val default: Any?,
    val filter: ComposableLambda,
    val threshold: Int
) : (Composer, Int) -> Unit {

    constructor(state: LazyListItemState, key: Int?, modifier: Modifier, element: LazyLayoutAnimateItemElement, content: ComposableLambda, threshold: Int) :
        this(0, state, key, modifier, element, content, threshold)

    constructor(transition: j0_2, modifier: Modifier, first: Any?, second: Any?, content: ComposableLambda, threshold: Int, id: Int) :
        this(id, transition, first, modifier, second, content, threshold)

    override fun invoke(composer: Composer, changed: Int) {
        // Every branch ignores changed and passes threshold with its lowest bit set. Ids 3 and
        // above all reach the last branch.
        when (id) {
            0 -> reorderableItem(main as LazyListItemState, name as Int?, modifier, default as LazyLayoutAnimateItemElement, filter, composer, threshold or 1)
            1 -> k5.f_2.b(main as j0_2, modifier, name as Function1<*, *>, default as Function1<*, *>, filter, composer, R.d.V(threshold or 1))
            2 -> androidx.compose.animation.a_2.c(main as j0_2, modifier, name as E_2, default as F_2, filter, composer, R.d.V(threshold or 1))
            else -> k6.a_2.b(main as j0_2, modifier, name as m0_2, default as r.c_2, filter, composer, R.d.V(threshold or 1))
        }
    }
}
