package app.update

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.d_2

/**
 * Lifecycle and saved-state owner whose lifecycle is driven manually
 * through [handleLifecycleEvent].
 */
class LifecycleOwnerHolder : SavedStateRegistryOwner {

    /**
     * Internal state of the lifecycle.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Built with this holder as owner before the registry is read through d_2.
     */
    val savedStateController = M1_2(this)
    val savedStateRegistryController get() = savedStateController

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.d_2 as SavedStateRegistry

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Triggers transition of the lifecycle to new values (state is calculated automatically).
     */
    fun handleLifecycleEvent(event: Lifecycle.Event) {
        // The registry validates the transition; events must follow lifecycle order.
        lifecycleRegistry.handleLifecycleEvent(event)
    }
}
