/*
 * Suspending block that keeps overlayGranted in line with the system draw-over-apps permission
 * while local parameters mark the overlay as required, so Compose readers of that state see the
 * grant.
 */
package app.ui.dialogs

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pl.seldetix.ralteria.viewmodels.AppViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class OverlayPermissionPoller(
    val viewModel: AppViewModel,
    val context: Context,
    val overlayGranted: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Polls once a second until the overlay permission is granted or no longer needed
        do {
            val granted = overlayGranted.value
            // The exit check runs first, so a state that is already true or overlayRequired set to
            // false ends the block before any Settings query.
            if (granted || !viewModel.localParameters().overlayRequired) return
            overlayGranted.value = Settings.canDrawOverlays(context)
            val pollInterval = 1.toDuration(DurationUnit.SECONDS)
            delay(pollInterval)
        } while (true)
    }
}
