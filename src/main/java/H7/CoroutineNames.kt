// Shrunk names of kotlinx.coroutines, mapped to the library.
package H7

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Forwards to kotlinx.coroutines. c makes a scope on a context. x launches in a scope, where a
 * null context means the empty context and a null start means the default start. j runs a block in
 * a child scope that waits for all its children. J returns null instead of throwing when the
 * timeout passes first.
 */
object B_2 {
    @JvmStatic fun c(context: CoroutineContext) = CoroutineScope(context)
    @JvmStatic fun x(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int) =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

suspend fun <R> j(block: suspend CoroutineScope.() -> R) = coroutineScope(block)
suspend fun <T> J(timeMillis: Long, block: suspend CoroutineScope.() -> T) = withTimeoutOrNull(timeMillis, block)
