// Shrunk names of p6, a class the shrinker merged library helpers into, mapped to the library.
package p6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Gathers static helpers under one object, so Java callers reach them through JvmStatic: two
 * return material icons and two compose trip views.
 */
object b_2 {
    /**
     * Returns the filled Edit icon; E returns the auto-mirrored List icon, which flips in
     * right-to-left layouts.
     */
    @JvmStatic fun B() = Icons.Filled.Edit
    @JvmStatic fun E() = Icons.AutoMirrored.Filled.List

    /** The trip's route, its stops and their prices: the first-commit ui/AppScreensKt.kt's RouteStops. */
    @JvmStatic fun r(trip: ralteria.commonModels.XTrip, composer: androidx.compose.runtime.Composer, changed: Int) =
        R.composeOn(composer) { ui.RouteStops(trip) }

    /** The trip page's stop chooser: the trip's stops; the one chosen goes to [onResult], closed without one, null. */
    @JvmStatic fun h(model: pl.seldetix.ralteria.viewmodels.AppViewModel, onResult: (Any?) -> Any?, composer: androidx.compose.runtime.Composer,
                     changed: Int) = R.composeOn(composer) {
        // Both an outside-tap dismissal and the cancel button call onResult(null), so the caller
        // gets the same null for either way of closing.
        AlertDialog({ onResult(null) }, { TextButton({ onResult(null) }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(pl.seldetix.ralteria.R.string.main_navigation)) },
            text = {
                Column {
                    // Each stop in addressList becomes a full-width clickable row, and a tap
                    // passes that stop object itself to onResult, so the caller must cast it back;
                    // an empty list leaves only the cancel button.
                    model.trip().addressList.forEach { stop ->
                        Text(stop.formatAddress(), Modifier.fillMaxWidth().clickable { onResult(stop) }.padding(vertical = 12.dp))
                    }
                }
            })
    }
}
