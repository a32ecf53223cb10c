package app.update

import app.models.RemoteParameters

/**
 * Queries the update mirrors for parameters from `x-aktualizacja/get-app-info`.
 */
internal class AppInfoFetcher(private val client: ApkUpdater) {
    /** Returns the [RemoteParameters] parsed by [ParametersLoader], or null. */
    suspend fun fetch(): RemoteParameters? {
        val parametersLoader = ParametersLoader()
        // The result is whatever the first accepted mirror response produced via ParametersLoader,
        // or null.
        val parameters = client.fetchFromMirrors(
            path = "x-aktualizacja/get-app-info",
            handler = parametersLoader::load
        )
        return parameters
    }
}
