/*
 * Passes the scope and a FetchAndReportLambda built on the same state to k8.c_2.j.
 */
package app.lazylist

import androidx.compose.ui.input.pointer.PointerInputScope

class CollectAndNotifyLambda(val state: LazyListItemState) {
    suspend fun invoke(scope: PointerInputScope) {
        val fetch = FetchAndReportLambda(state)
        k8.c_2.j(scope, fetch::invoke)
    }
}
