package app.update

import app.logging.AppLog
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.sentry.Sentry
import kotlinx.coroutines.coroutineScope

/**
 * Validates the response headers from `get-app` and triggers a download if the file
 * size is non-zero.
 *
 * Reads `file-size` from the HTTP response headers, runs the download in [coroutineScope],
 * and returns the download result (true if the APK was downloaded and saved).
 */
internal class UpdateFileChecker(private val updater: ApkUpdater) {
    /** Checks [response] for update availability; downloads the APK if size > 0. */
    suspend fun check(response: HttpResponse): Boolean {
        try {
            // The server signals an available file with 304 Not Modified; any other status means
            // no download.
            if (response.status != HttpStatusCode.NotModified) {
                return false;
            }

            // A missing or non-numeric file-size counts as 0 and is reported as an error.
            val contentLength = response.headers["file-size"]?.let { it.toLongOrNull() } ?: 0L

            if (contentLength <= 0L) {
                val exception = Exception("file-size is 0")
                throw exception
            }

            // coroutineScope waits for the download to finish before returning its result.
            return coroutineScope {
                ApkDownloader(response, updater, contentLength).download()
            }
        } catch (e: Exception) {
            AppLog.e("getUpdate error:${e.message}")
            Sentry.captureException(e) { scope ->
                scope.setTransaction("getUpdate")
            }
            return false
        }
    }
}
