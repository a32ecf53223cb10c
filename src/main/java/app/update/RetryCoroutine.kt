/*
 * Ignores its scope and suspends inside the controller's tick loop, as the init step does.
 */
package app.update

import kotlinx.coroutines.CoroutineScope

class RetryCoroutine(
    private val controller: FareController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.tickLoop()
    }
}
