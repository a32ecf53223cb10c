/*
 * Gathers the three filled Material icons the address rows draw, and two thin composables for the
 * version history rows: a divider that takes the caller's modifier, and a text whose color and
 * style come from the caller.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The icons of the address rows (EmptyRow): an unknown kind, a phone, a place. */
object AddressIcons {
    /**
     * Each call returns the library's Icons.Filled vector; no state is kept here.
     */
    fun adjust() = Icons.Filled.LocationOn
    fun phone() = Icons.Filled.Phone
    fun place() = Icons.Filled.Place
}

/** The line under a version's title in the version history rows. */
@Composable
fun HistorySeparator(modifier: Modifier) = HorizontalDivider(modifier)

/** One point of a version's history. */
@Composable
fun InfoText(text: String, color: Color, style: TextStyle) = Text(text, color = color, style = style)
