/*
 * After one minute, calls checkAccount every minute with a 30-minute timeout until the coroutine
 * is cancelled.
 */
package app.viewmodel.coroutines

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import pl.seldetix.ralteria.viewmodels.AppViewModel

class PeriodicAccountCheckJob(private val viewModel: AppViewModel) {
    suspend fun execute() {
        delay(1.minutes)
        while (true) {
            viewModel.accountViewModel.checkAccount(30.minutes)
            delay(1.minutes)
        }
    }
}
