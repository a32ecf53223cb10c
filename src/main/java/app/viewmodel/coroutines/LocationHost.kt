/*
 * The two members LocationUpdate needs from the view model: the meter's controller and the mutable
 * state that holds the car's current location.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState
import app.models.CarLocation
import app.update.MeterController

/** What LocationUpdate uses of the view model; AppViewModel implements it. */
interface LocationHost {
    val fareController: MeterController
    val locationFlow: MutableState<CarLocation>
}
