/*
 * Forwards to TripUi.TripScreen with the current composer and a changed mask of 0, so a Kotlin
 * caller passes only the view model.
 */
package io.sentry.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.factory.TripUi
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The page after the price is accepted (PriceAcceptedState), under the shrunk name MainActivity calls: the trip under way, TripUi.TripScreen. */
object a {
    @Composable
    fun a(model: AppViewModel) = TripUi.TripScreen(model, currentComposer, 0)
}
