/*
 * Shows one TripPrice as a clickable card in the given colour with white text, with 4 dp of
 * padding outside and 8 dp inside.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.util.AppUtils
import ralteria.commonModels.TripPrice

/** A fare quote's card in [color]: its price, and the route's length and time. */
@Composable
fun PricingCard(modifier: Modifier, apiInfo: TripPrice, color: Color, onClick: () -> Unit) {
    Card(onClick, modifier.padding(4.dp), colors = CardDefaults.cardColors(containerColor = color, contentColor = Color.White)) {
        Column(Modifier.padding(8.dp)) {
            Text(AppUtils.formatPrice(apiInfo.price) + " zł", style = MaterialTheme.typography.headlineSmall)
            // routeLength is taken as metres: 12345 becomes 12.345 before formatPrice, then the km
            // suffix is added.
            Text(AppUtils.formatPrice(apiInfo.routeLength / 1000.0) + " km")
            // routeTime is taken as seconds and shown in minutes.
            Text("${apiInfo.routeTime / 60} min")
        }
    }
}
