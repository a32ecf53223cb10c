package io.sentry.config

import androidx.compose.runtime.Composable
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The app's page for a price the customer accepted (PriceAcceptedState), under the shrunk name MainActivity calls. */
object a {
    @Composable
    fun a(model: AppViewModel) = PageFrame(model, R.string.page_price_accepted)
}
