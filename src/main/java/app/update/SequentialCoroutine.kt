/*
 * Fetches the start location first, and only after that returns enters the controller's tick loop.
 */
package app.update

import kotlinx.coroutines.CoroutineScope

class SequentialCoroutine(private val controller: FareController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.fetchStartLocation()
        controller.tickLoop()
    }

}
