// Shrunk names of kotlinx.coroutines, mapped to the library.
package H7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

suspend fun <R> j(block: suspend CoroutineScope.() -> R) = coroutineScope(block)
suspend fun <T> J(timeMillis: Long, block: suspend CoroutineScope.() -> T) = withTimeoutOrNull(timeMillis, block)
