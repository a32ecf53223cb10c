package app.trips

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object TripNavigation {
    /** [label] in [labelColor] over [value] in [valueColor] (the theme's when null), with [trailing] at the end of the row. */
    @Composable
    @JvmStatic
    @JvmName("LabeledContent")
    fun LabeledContent(
        modifier: Modifier = Modifier, label: String, value: String, labelColor: Long, valueColor: Color?, trailing: @Composable () -> Any?,
    ) = Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label, color = Color(labelColor.toULong()), style = MaterialTheme.typography.labelMedium)
            Text(value, color = valueColor ?: Color.Unspecified)
        }
        trailing()
    }
}
