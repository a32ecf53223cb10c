/*
 * Coroutine body that fetches remote parameters, publishes them in resultState and, only when the
 * result is non-null, passes it with configState and the config key to a_2.o.
 */
package app.ui.dialogs

import androidx.compose.runtime.MutableState
import app.models.RemoteParameters
import io.sentry.config.a_2
import kotlinx.coroutines.CoroutineScope
import pl.seldetix.ralteria.viewmodels.AppViewModel

class ConfigSyncCoroutine(
    val resultState: MutableState<RemoteParameters?>,
    val configState: MutableState<Any?>,
    val viewModel: AppViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The key is read before the fetch, so a_2.o gets the value current when the block
        // started.
        val state = viewModel.localParameters().configKey
        val remoteParameters = viewModel.apkUpdater().fetchRemoteParameters()
        resultState.value = remoteParameters
        if (resultState.value != null) {
            val remote = resultState.value!!
            a_2.o(configState, remote, state)
        }
    }
}
