/*
 * Shows one price on a rounded primary-container surface. The price comes either from the trip
 * model or from the fare controller's running state.
 */
package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.AppUtils
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The overlay shown over other apps while the meter works: the trip's price where it has one (an agreed price), else the meter's. */
@Composable
fun ScrollCaptureHost(model: AppViewModel) {
    val trip = model.xTripModel()
    // A non-null trip.price selects the trip's total. A null one falls back to the fare
    // controller's current totalPrice.
    val price = if (trip.price != null) trip.getTotalPrice() else model.fareController.getState().totalPrice
    Surface(color = MaterialTheme.colorScheme.primaryContainer, shape = MaterialTheme.shapes.medium) {
        // The price is formatted by AppUtils.formatPrice, with the złoty sign appended, inside 12
        // dp of padding.
        Text(AppUtils.formatPrice(price) + " zł", Modifier.padding(12.dp), style = MaterialTheme.typography.headlineSmall)
    }
}
