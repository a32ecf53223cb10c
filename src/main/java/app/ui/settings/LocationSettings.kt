/*
 * Shows a car's location in a Compose column: the coordinates always, and the accuracy line only
 * when details is true, coloured by CarLocation.isAccurate against the limit.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.models.CarLocation

object LocationSettings {
    /** The car's position and, when [details], its accuracy, in the error colour unless below [accuracyLimit] metres. */
    @Composable
    @JvmStatic
    fun showLocation(modifier: Modifier = Modifier, location: CarLocation, details: Boolean, accuracyLimit: Double) = Column(modifier) {
        // Formatting uses the default locale, so the decimal separator may be a comma; 52.2297
        // prints as 52.22970.
        Text("%.5f, %.5f".format(location.location.latitude, location.location.longitude))
        if (details) {
            Text("± %.0f m".format(location.accuracy), color = if (location.isAccurate(accuracyLimit)) Color.Unspecified else MaterialTheme.colorScheme.error)
        }
    }
}
