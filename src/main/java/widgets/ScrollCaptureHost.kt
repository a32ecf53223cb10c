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

/** The overlay shown over other apps while the meter works: the trip's current price. */
@Composable
fun ScrollCaptureHost(model: AppViewModel) {
    Surface(color = MaterialTheme.colorScheme.primaryContainer, shape = MaterialTheme.shapes.medium) {
        Text(AppUtils.formatPrice(model.xTripModel().getTotalPrice()) + " zł", Modifier.padding(12.dp), style = MaterialTheme.typography.headlineSmall)
    }
}
