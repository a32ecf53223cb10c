/*
 * Lays out one labelled number as a full-width row, with the label on the left and the value on
 * the right.
 */
package params

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One named parameter and its value, side by side. */
@Composable
fun ParamRow(tag: String, value: Double) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // Weight 1 gives the tag all the width the value's text leaves, which pushes the value to
        // the right edge.
        Text(tag, Modifier.weight(1f))
        Text(value.toString())
    }
}
