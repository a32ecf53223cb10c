/*
 * A composable function object with four untyped argument slots that routes them by id to one of
 * six composable calls, casting each slot to the type that call takes. Each typed secondary
 * constructor fixes its own id and slot order, while the generic one takes any id.
 */
package app.lazylist

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import reorder.lazyReorderableItem
import Z.*

class ComposableContentLambda private constructor(
    val id: Int,
    val main: Any?,
    val name: Any?,
    val default: Any?,
    val filter: Any?,
    val threshold: Int
) : (Composer, Int) -> Unit {

    // Ids 1 and 4 have no typed constructor and can only be built here. This constructor checks
    // nothing, so the slots must already match the branch chosen by id.
    constructor(main: Any?, name: Any?, default: Any?, filter: Z5.e_2, threshold: Int, id: Int) :
        this(id, main, name, default, filter, threshold)

    // flags is dropped, and the modifier is stored in filter, which branch 2 reads back as a
    // Modifier.
    constructor(target: N.k0_2, value: Long?, threshold: Int, style: N.o0_2, modifier: Modifier, flags: Int) :
        this(2, target, value, style, modifier, threshold)

    // The content lambda goes into filter and is itself the call target for id 3.
    constructor(content: ComposableLambda, first: d5.g_2, second: k5.b_2, third: Any?, threshold: Int) :
        this(3, first, second, third, content, threshold)

    constructor(scope: androidx.compose.foundation.lazy.a_2, state: LazyListItemState, key: Int?, content: ComposableLambda, threshold: Int) :
        this(0, scope, state, key, content, threshold)

    // Id 5 lands in the else branch, as does any id above 5.
    constructor(target: u.f_2, onClick: () -> Any?, options: u.a_2, content: A.v_2, threshold: Int) :
        this(5, target, onClick, options, content, threshold)

    override fun invoke(composer: Composer, changed: Int) {
        when (id) {
            0 -> lazyReorderableItem(main as androidx.compose.foundation.lazy.a_2, name as LazyListItemState, default as Int?, filter as ComposableLambda, composer, threshold or 1)
            1 -> N.j.d(main as () -> Any?, name as Modifier, default as b1.o_2, filter as ComposableLambda, composer, R.d.V(threshold or 1))
            // Branch 2 passes threshold unchanged as an argument and gives R.d.V a fixed value
            // instead of threshold.
            2 -> (main as N.k0_2).a(name as Long?, threshold, default as N.o0_2, filter as Modifier, composer, R.d.V(27649))
            // Here the low bit is set on R.d.V's result, not on threshold before the call.
            3 -> (filter as ComposableLambda).a(main as d5.g_2, name as k5.b_2, default, composer, R.d.V(threshold) or 1)
            4 -> k8.t_2.a(main as u.l_2, name as () -> Any?, default as Modifier, filter as A.v_2, composer, R.d.V(threshold or 1))
            else -> u.m_2.d(main as u.f_2, name as () -> Any?, default as u.a_2, filter as A.v_2, composer, R.d.V(threshold or 1))
        }
    }
}
