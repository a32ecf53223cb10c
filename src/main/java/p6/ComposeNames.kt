// Shrunk names of p6, a class the shrinker merged library helpers into, mapped to the library.
package p6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.automirrored.filled.List

object b_2 {
    @JvmStatic fun B() = Icons.Filled.Edit
    @JvmStatic fun E() = Icons.AutoMirrored.Filled.List

    /** The trip's route, its stops and their prices: the first-commit ui/AppScreensKt.kt's RouteStops. */
    @JvmStatic fun r(trip: ralteria.commonModels.XTrip, composer: androidx.compose.runtime.Composer, changed: Int) =
        R.composeOn(composer) { ui.RouteStops(trip) }

    /** The trip page's stop dialog: the first-commit ui/AppScreensKt.kt's StopConfirmDialog; [onResult] gets whether to stop. */
    @JvmStatic fun h(model: pl.seldetix.ralteria.viewmodels.AppViewModel, onResult: (Any?) -> Any?, composer: androidx.compose.runtime.Composer,
                     changed: Int) = R.composeOn(composer) { ui.StopConfirmDialog(model) { onResult(it) } }
}
