/*
 * Runs a SelectionUpdateLambda on the two shared pointer refs inside the input scope's
 * pointer-event scope. The refs keep the values written there after it returns, and the
 * CoroutineScope argument is unused.
 */
package app.lazylist

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SelectionLaunchLambda(
    val main: PointerInputScope,
    val name: Ref.ObjectRef<PointerInputChange>,
    val default: Ref.ObjectRef<PointerInputChange?>
) {
    suspend fun invoke(scope: CoroutineScope) {
        val update = SelectionUpdateLambda(name, default)
        main.awaitPointerEventScope { with(update) { invoke() } }
    }
}
