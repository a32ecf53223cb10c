package app.update

/**
 * Checks if an app update is available via the update server.
 *
 * Queries the mirrors for `x-aktualizacja/get-app` and lets [UpdateFileChecker]
 * download the new version.
 */
internal class UpdateAvailabilityCheck(
    private val updater: ApkUpdater
) {
    /** Fetches mirror responses and delegates file validation to [UpdateFileChecker]. */
    suspend fun check(): Boolean {
        val updateFileChecker = UpdateFileChecker(updater)
        val result = updater.fetchFromMirrors(
            path = "x-aktualizacja/get-app",
            handler = updateFileChecker::check
        )
        // A null result from the mirrors counts as no update.
        return result == true
    }
}
