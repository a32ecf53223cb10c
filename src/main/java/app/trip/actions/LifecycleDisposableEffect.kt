/*
 * Refreshes the car location when the stored visible flag is false but location is enabled, or
 * when force is set and the stored pending flag is false.
 */
package app.trip.actions

import androidx.compose.runtime.MutableState
import app.models.CarLocation
import app.trip.list.TripListActions
import pl.seldetix.ralteria.viewmodels.AppViewModel

class LifecycleDisposableEffect(
    private val visibleState: MutableState<Boolean>,
    private val location: CarLocation,
    private val hasPendingState: MutableState<Boolean>,
    private val force: Boolean,
    private val viewModel: AppViewModel,
    private val trigger: MutableState<*>,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        if (!visibleState.value && location.isEnabled() ||
            !hasPendingState.value && force
        ) {
            TripListActions.refreshLocation(location, trigger)
        }

        // These are stored only after the check, so the next call compares against them.
        visibleState.value = location.isEnabled()
        hasPendingState.value = viewModel.isSecretMode()

        return EmptyEffectResult()
    }
}
