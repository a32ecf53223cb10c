/*
 * Ignores its scope and suspends inside the controller's tick loop.
 */
package app.update

import kotlinx.coroutines.CoroutineScope

class InitCoroutine(
    private val controller: FareController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.tickLoop()
    }
}
