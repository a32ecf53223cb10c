/*
 * Renders a one-line text field with the model's services listed under it, plus an optional search
 * button tinted with color. The field keeps its own state, reset whenever the caller passes a
 * different text. The button hands onSearch what the field holds when clicked, not the original
 * text.
 */
package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The price list the fare is estimated for: a field holding [text], and with [showButton] a search button that hands
 * the field's text on; the company's price lists (the model's services) are named under it.
 */
@Composable
fun SearchBox(modifier: Modifier, appModel: AppViewModel, color: Color, text: String, showButton: Boolean, onSearch: (String) -> Unit) {
    // Keyed on text: a new text replaces any edits, while the same text keeps them across
    // recompositions.
    val field = remember(text) { mutableStateOf(text) }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(field.value, { field.value = it }, Modifier.weight(1f), singleLine = true,
            supportingText = { Text(appModel.services.value.joinToString(", ")) })
        if (showButton) IconButton({ onSearch(field.value) }) { Icon(Icons.Filled.Search, null, tint = color) }
    }
}
