/*
 * Fetches remote parameters by passing each update mirror's "get-app-info" response to
 * ParametersLoader.
 */
package app.update

import app.models.RemoteParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * Shared lenient JSON: keys the model lacks are skipped instead of failing decoding.
 */
internal val updateJson = Json { ignoreUnknownKeys = true }

/** Asks the update mirrors for the app's parameters; null when none answers with them. */
class XTripCompanion(private val updater: ApkUpdater) : suspend (CoroutineScope) -> RemoteParameters? {
    override suspend fun invoke(scope: CoroutineScope): RemoteParameters? {
        var parameters: RemoteParameters? = null
        // The callback stores the parameters and returns true only when load gives a result;
        // otherwise it yields null.
        ApkUpdater.fetchFromMirrors(updater, "get-app-info") { response ->
            ParametersLoader().load(response)?.let { parameters = it; true }
        }
        // Stays null when no response loaded.
        return parameters
    }
}
