/*
 * Reads the version and signature from the response headers, clears earlier cached and stale APKs,
 * then streams the body into a temporary APK file. The file is accepted only if the received byte
 * count equals the expected size and the signature verifies. After that the signature is stored,
 * the temporary file is renamed to its final name and the updater's cached version is set. Any
 * exception clears the cache and stale APKs again, logs, reports to Sentry and yields false.
 */
package app.update

import app.logging.AppLog
import app.util.AppUtils
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.readRemaining
import io.sentry.Sentry
import kotlinx.io.readByteArray

/**
 * Downloads the APK blob from the server response.
 *
 * Clears the cache of earlier versions, then streams the APK content to a temporary file, validates the file size,
 * verifies the signature, stores the signature file and renames the APK to its
 * final name on success. On failure the cache and stale APKs are cleared.
 */
internal class ApkDownloader(
    private val response: HttpResponse,
    private val updater: ApkUpdater,
    private val expectedSize: Long
) {
    suspend fun download(): Boolean {
        val fileVersionStr = response.headers["file-version"]
        // A missing header yields 0, which makes the check below return before any cache or file
        // is touched.
        val newestVersion = fileVersionStr?.let { AppUtils.parseIntOrZero(it) } ?: 0
        val signature = response.headers["file-signature"] ?: ""

        if (newestVersion == 0) {
            return false
        }

        updater.clearCache()
        updater.removeStaleApks()

        val destinationFile = updater.apkFile(version = newestVersion, finalName = false)

        try {
            AppLog.d("Start file downloading version:${AppUtils.formatVersionWithRc(newestVersion)}")

            // createNewFile returns false for an existing file, so a leftover temporary file must
            // be deleted first or the next step would throw.
            if (destinationFile.exists()) {
                destinationFile.delete()
            }

            if (!destinationFile.createNewFile()) {
                val exception = Exception("create new file ralteRia.apk.new failed")
                throw exception
            }

            val inputChannel = response.bodyAsChannel()
            var receivedBytes = 0L

            // Each pass reads at most 1024 bytes, and the inner loop appends all of them to the
            // file while counting them for the size check.
            while (!inputChannel.isClosedForRead) {
                val packet = inputChannel.readRemaining(1024L)

                while (!packet.exhausted()) {
                    val bytesRead = packet.readByteArray()

                    receivedBytes += bytesRead.size

                    destinationFile.appendBytes(bytesRead)
                }
            }

            // A size mismatch returns false outside the catch block, so only the temporary file is
            // deleted and nothing is reported to Sentry.
            if (expectedSize != receivedBytes) {
                destinationFile.delete()
                return false
            }

            try {
                val apkFile = updater.apkFile(newestVersion, finalName = false)
                ApkUpdater.verifySignature(apkFile, signature)
            } catch (e: Exception) {
                AppLog.d("Check signature error:${e.message}")
                throw Exception("check signature - ${e.message}", e)
            }

            val signatureFile = updater.signatureFile(newestVersion)

            try {
                signatureFile.createNewFile()
                signatureFile.writeText(signature)
            } catch (e: Exception) {
                // a failed write of the signature file is ignored
            }

            val finalFile = updater.apkFile(newestVersion, finalName = true)

            // A failed rename throws, so the catch block clears the cache and no version is
            // recorded.
            if (!destinationFile.renameTo(finalFile)) {
                val exception = Exception("rename file to ralteRia.apk failed");
                throw exception
            }

            // Set only after the final file exists.
            updater.cacheVersion = newestVersion;

            AppLog.d("File downloaded version:${AppUtils.formatVersionWithRc(newestVersion)}")

            return true
        } catch (e: Exception) {
            updater.clearCache()
            updater.removeStaleApks()

            AppLog.e("updateFile version:${AppUtils.formatVersionWithRc(newestVersion)} error:${e.message}")
            Sentry.captureException(
                e, { scope ->
                    scope.setTransaction("${AppUtils.formatVersionWithRc(newestVersion)} - Exception - UpdateRunnable")
                }
            )
        }

        return false
    }
}
