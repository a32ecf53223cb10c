package app.update

import io.ktor.client.statement.HttpResponse

/**
 * Invokes [handler] with the HTTP response and returns its result.
 */
internal class ResponseHandler(private val handler: suspend (HttpResponse) -> Boolean) {
    /** Delegates to [handler] with the provided [response] and returns its result. */
    suspend fun handle(response: HttpResponse): Boolean {
        // A false result from handler is passed on unchanged to the caller.
        return handler.invoke(response)
    }
}
