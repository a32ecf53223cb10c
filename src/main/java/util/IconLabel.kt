/*
 * Small helpers for showing distances: an icon beside a label, the place icon, and Double
 * formatting to one decimal or to a whole number.
 */
package util

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun IconLabel(icon: ImageVector, text: String, style: TextStyle, color: Color) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With no content description the icon is decorative, and the Text carries the meaning.
        Icon(icon, null, Modifier.padding(end = 4.dp), tint = color)
        Text(text, color = color, style = style)
    }

fun distanceIcon() = Icons.Filled.Place

/**
 * Formats in the default locale: 3.14 gives 3.1, or 3,1 where the decimal mark is a comma.
 */
fun Double.toDistanceString() = "%.1f".format(this)

/**
 * Ties round towards positive infinity, so 2.5 gives 3. NaN throws.
 */
fun Double.toIntString() = roundToInt().toString()
