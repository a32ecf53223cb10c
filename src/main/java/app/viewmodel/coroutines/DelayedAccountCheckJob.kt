/*
 * Waits ten minutes, then calls runDelayedCheck once, swallowing any Exception it throws.
 */
package app.viewmodel.coroutines

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import pl.seldetix.ralteria.viewmodels.AppViewModel

class DelayedAccountCheckJob(private val viewModel: AppViewModel) {
    suspend fun execute() {
        delay(10.minutes)
        try {
            viewModel.runDelayedCheck(viewModel)
        } catch (e: Exception) {
        }
    }
}
