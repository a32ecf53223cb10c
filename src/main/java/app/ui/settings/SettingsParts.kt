/*
 * Settings pieces: a text button whose click result is dropped, route text with minutes truncated
 * (150 seconds shows 2 min), and extension names over XTrip and TripPrice where a missing price
 * reads as zero.
 */
package app.ui.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import ralteria.commonModels.TripPrice
import ralteria.commonModels.XTrip

/** A text button that opens a system settings screen. */
@Composable
fun LinkButton(text: String, onClick: () -> Any?) = TextButton({ onClick() }) { Text(text) }

/** A route's length (meters) and time (seconds) as text. */
fun distanceAndTimeText(distance: Double, duration: Int) = "%.1f km, %d min".format(distance / 1000, duration / 60)

// The trip under the names the trip summary reads.
val XTrip.duration get() = price?.routeTime ?: 0
val XTrip.distance get() = (price?.routeLength ?: 0).toDouble()
val XTrip.waitingMinutes get() = waitingTimeInMinutes
val XTrip.waitingCost get() = priceWaitingTime
val TripPrice.surcharge get() = priceSurcharge
