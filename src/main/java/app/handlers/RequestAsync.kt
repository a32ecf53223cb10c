/*
 * Runs RequestWithTimeout on the IO dispatcher inside the caller's scope and waits for its result,
 * which is null when no session is busy.
 */
package app.handlers

import app.model.serial.BaseRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class RequestAsync(private val hub: ConnectionHub, private val request: BaseRecord) {

    suspend operator fun invoke(scope: CoroutineScope): BaseRecord? {
        val deferred = scope.async(Dispatchers.IO) { RequestWithTimeout(hub, request)() }
        return deferred.await()
    }
}
