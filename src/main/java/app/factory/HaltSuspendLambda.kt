/*
 * Waits for shutdown, raises ServerStopping with onStop, stops the application and exits the JVM
 * with exitCode; the throw runs only if System.exit returns.
 */
package app.factory

import application.ServerApplication
import application.ServerStopping
import coroutines.Awaitable

class HaltSuspendLambda(val scope: Awaitable, val application: ServerApplication, val onStop: StopCallback, val exitCode: Int) {
    suspend fun invokeSuspend() {
        scope.awaitShutdown()
        application.monitor.raise(ServerStopping, onStop)
        application.stop()
        System.exit(exitCode)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }
}
