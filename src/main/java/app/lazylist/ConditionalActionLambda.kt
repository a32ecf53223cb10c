/*
 * Runs name or default, depending on the timed check v.D_2.d performs inside a pointer-event
 * scope.
 */
package app.lazylist

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class ConditionalActionLambda(
    val durationMillis: Long,
    val name: ItemActionLambda,
    val default: ItemActionLambda,
    val main: TimeoutCheck
) {
    suspend fun AwaitPointerEventScope.invoke() {
        val reached = v.D_2.d(this, durationMillis, A.L(2, main))
        if (reached) {
            // Changes for which w0.o_2.b holds are consumed before name runs.
            currentEvent.changes.forEach { if (w0.o_2.b(it)) it.consume() }
            name.invoke()
        } else {
            default.invoke()
        }
    }
}
