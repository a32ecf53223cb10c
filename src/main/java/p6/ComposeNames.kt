// Shrunk names of p6, a class the shrinker merged library helpers into, mapped to the library.
package p6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.automirrored.filled.List

object b_2 {
    @JvmStatic fun B() = Icons.Filled.Edit
    @JvmStatic fun E() = Icons.AutoMirrored.Filled.List

    /** The trip's route: its addresses, first to last (the app's own, written from TripUi.TripPriceSummary). */
    @JvmStatic fun r(trip: ralteria.commonModels.XTrip, composer: androidx.compose.runtime.Composer, changed: Int) = R.composeOn(composer) {
        androidx.compose.material3.Text(trip.addressList.joinToString(" → ") { it.formatAddress() })
    }

    /** The trip page's stop dialog (ui/AppScreensKt.kt's StopConfirmDialog, out of the build): [onResult] gets whether to stop. */
    @JvmStatic fun h(model: pl.seldetix.ralteria.viewmodels.AppViewModel, onResult: (Any?) -> Any?, composer: androidx.compose.runtime.Composer,
                     changed: Int) = R.composeOn(composer) {
        androidx.compose.material3.AlertDialog({ onResult(false) },
            { androidx.compose.material3.TextButton({ onResult(true) }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) } },
            dismissButton = { androidx.compose.material3.TextButton({ onResult(false) }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) } },
            title = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(pl.seldetix.ralteria.R.string.trip_stop_title)) })
    }
}
