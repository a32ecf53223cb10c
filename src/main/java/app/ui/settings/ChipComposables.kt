/*
 * Wraps Material 3's AssistChip so colours can be passed as Long values and the icon left out.
 * Each Long is reinterpreted bit for bit as the ULong that a Compose Color holds, and a null
 * painter gives the chip no leading icon at all.
 */
package app.ui.settings

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object ChipComposables {
    /** A chip showing [icon] (if any) in [iconColor] and [label] in [labelColor]; a click runs [onClick]. */
    @Composable
    @JvmStatic
    fun Chip(modifier: Modifier = Modifier, icon: Painter?, iconColor: Long, label: String, labelColor: Long, onClick: () -> Unit) = AssistChip(
        onClick, { Text(label, color = Color(labelColor.toULong())) }, modifier,
        leadingIcon = if (icon == null) null else { { Icon(icon, null, tint = Color(iconColor.toULong())) } },
    )
}
