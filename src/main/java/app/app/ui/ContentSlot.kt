/*
 * Composable extension functions that draw parts of the app's UI, chosen by receiver type. The
 * activity's version builds the root layout, a black scaffold inset from the system bars that
 * holds a themed surface, and draws the current screen inside it. The other versions take a tint
 * color and draw smaller pieces: an item's icon, one row per fare with its vehicle label and
 * price, and a fare estimate summary with price, distance and duration.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign

import app.ui3.Item

import fares.FareEstimate
import fares.FareItem

import models.vehicleTypeLabel

import util.IconLabel
import util.distanceIcon
import util.toDistanceString
import util.toIntString

import pl.seldetix.ralteria.MainActivity

@Composable
fun MainActivity.getContentSlot(): Unit = run {
    // The theme background is read here so the inner surface takes the theme color while the
    // scaffold behind it stays black.
    val background = MaterialTheme.colorScheme.background
    // The background is applied before the insets padding, so the black also fills the area under
    // the system bars while the content is kept clear of them.
    Scaffold(
        modifier = Modifier
            .background(Color.Black)
            .windowInsetsPadding(WindowInsets.systemBars)
    ) { innerPadding ->
        Surface(
            modifier = androidx.compose.foundation.layout.d.b(Modifier.padding(innerPadding), 1.0f)
                .composed(factory = y.c0_2(3)),
            color = background
        ) {
            // Which screen appears is decided by getScreenContent, not here.
            getScreenContent()
        }
    }
}

@Composable
fun Item.getContentSlot(color: Color): Unit = run {
    // With SrcIn blending, the icon keeps only its shape and alpha, and every visible pixel is
    // painted in the given color.
    Image(
        icon,
        label,
        D5.a_2.P(Modifier, 1.2f),
        colorFilter = ColorFilter.tint(
            color = color,
            blendMode = BlendMode.SrcIn
        )
    )
}

@Composable
fun List<FareItem>.getContentSlot(color: Color): Unit = run {
    // Draws one row for each fare in list order; an empty list draws nothing.
    forEach {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The label's weight of 1 takes all spare width, which pushes the price text to the
            // right edge of the row.
            Text(
                it.vehicleType.vehicleTypeLabel(),
                Modifier.weight(1f),
                color,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
            // The price goes through toIntString and gets the złoty suffix, matching the headline
            // price in the estimate summary.
            Text(
                it.price.toIntString() + " zł",
                color = color,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun FareEstimate.getContentSlot(color: Color): Unit = run {
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The total price is the headline, drawn in the largest style above the divider.
        io.sentry.config.a_2.p(
            "${price.toIntString()} zł",
            color = color,
            style = MaterialTheme.typography.headlineMedium
        )

        // The divider is black at 30% alpha, so it shows as a faint line over any background.
        Divider(
            androidx.compose.foundation.layout.c_2.g(Modifier, 2),
            color = Color.Black.copy(alpha = 0.3f)
        )

        IconLabel(
            icon = distanceIcon(),
            text = "${distance.toDistanceString()} km",
            style = MaterialTheme.typography.titleLarge,
            color = color
        )
        // Duration is divided by 60 for the min label, so a duration of 600 shows as 10.
        IconLabel(
            icon = H5.b_2.w(),
            text = "${duration / 60} min",
            style = MaterialTheme.typography.titleLarge,
            color = color
        )
    }
}
