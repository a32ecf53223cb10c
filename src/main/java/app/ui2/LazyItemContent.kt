/*
 * Draws one lazy-list row. The variant chooses the layout, and the item at index and the first
 * capture are cast to the types that variant expects, so a mismatched or missing value makes a
 * cast throw. Variants 0 and 1 show a tinted icon beside a bold title and a smaller subtitle,
 * above a divider, and pass a tap to the ScreenState. Any other variant shows a history entry as a
 * heading followed by bullet lines.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.HistoryInfo
import app.models.MapAutocompleteAddress
import app.models.RemoteParameters
import ralteria.commonModels.Address
import ralteria.commonModels.AddressKind

// Lazy list item content: variant 0 shows a found address, 1 a map suggestion, any other a history entry
@Composable
fun LazyItemScope.EmptyRow(variant: Int, items: List<Any>, index: Int, vararg captures: Any?) {
  when (variant) {
    0 -> {
      val address = items[index] as Address
      val viewModel = captures[0] as ScreenState

      // Padding comes before clickable here, so the 4dp vertical margins lie outside the tappable
      // area; a tap passes this Address to selectAddress.
      Column(modifier = Modifier.padding(0.dp)
        .padding(top = 4.dp, bottom = 4.dp)
        .clickable { viewModel.selectAddress(address) }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          // The kinds without an icon of their own (an address, a crossroads, a name) take the place
          // icon.
          val iconType = when (address.type) {
            AddressKind.Unknown -> AddressIcons.adjust()
            AddressKind.Phone -> AddressIcons.phone()
            AddressKind.Street,
            AddressKind.City,
            AddressKind.Number,
            AddressKind.Place,
            AddressKind.Other -> AddressIcons.place()
            else -> AddressIcons.place()
          }
          // The icon is tinted with the theme's onBackground colour at half opacity, so it reads
          // lighter than the text.
          Image(imageVector = iconType, contentDescription = "",
                modifier = Modifier.size(40.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)))
          Column(modifier = Modifier.padding(bottom = 4.dp).fillMaxWidth(),
                 horizontalAlignment = Alignment.Start) {
            // The title depends on the kind: Number joins street and number and trims the result,
            // so an empty part leaves no stray space. City and Other get an empty title.
            Text(text = when (address.type) {
                   AddressKind.Unknown -> address.city
                   AddressKind.Street -> address.street
                   AddressKind.City,
                   AddressKind.Other -> ""
                   AddressKind.Number -> "${address.street} ${address.number}".trim()
                   AddressKind.Phone,
                   AddressKind.Place -> address.name
                   else -> address.name
                 },
                 modifier = Modifier.padding(bottom = 4.dp),
                 fontSize = 16.sp,
                 fontWeight = FontWeight.Bold
            )
            // For Phone, the subtitle builds the same trimmed street-and-number pair and appends
            // the city, so street S, number N and city C give "S N, C".
            Text(text = when (address.type) {
                   AddressKind.Unknown -> address.placeTypeName
                   AddressKind.Street,
                   AddressKind.City,
                   AddressKind.Number -> address.city
                   AddressKind.Phone -> "${"${address.street} ${address.number}".trim()}, ${address.city}"
                   AddressKind.Place -> address.name
                   AddressKind.Other -> ""
                   else -> address.city
                 },
                 fontSize = 14.sp,
                 fontWeight = FontWeight.Normal
            )
          }
        }
        // The divider sits 8dp below the row and spans the full width, separating consecutive
        // results.
        HorizontalDivider(modifier = Modifier.padding(0.dp).padding(top = 8.dp).fillMaxWidth())
      }
    }
    1 -> {
      val address = items[index] as MapAutocompleteAddress
      val viewModel = captures[0] as ScreenState
      // Unlike variant 0, clickable comes before padding, so the 4dp margins are part of the tap
      // area; a tap passes the suggestion to selectSuggestion.
      Column(modifier = Modifier.clickable { viewModel.selectSuggestion(address) }
        .padding(top = 4.dp,
                 bottom = 4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          // This uses the same kind-to-icon mapping as variant 0. The text differs: it takes name
          // and info directly instead of switching on kind.
          val iconType = when (address.type) {
            AddressKind.Unknown -> AddressIcons.adjust()
            AddressKind.Phone -> AddressIcons.phone()
            AddressKind.Street,
            AddressKind.City,
            AddressKind.Number,
            AddressKind.Place,
            AddressKind.Other -> AddressIcons.place()
            else -> AddressIcons.place()
          }
          Image(imageVector = iconType, contentDescription = "",
                modifier = Modifier.size(40.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)))
          Column(modifier = Modifier.padding(bottom = 4.dp).fillMaxWidth()) {
            Text(text = address.name,
                 modifier = Modifier.padding(bottom = 4.dp),
                 fontSize = 16.sp,
                 fontWeight = FontWeight.Bold)
            Text(text = address.info,
                 fontSize = 14.sp,
                 fontWeight = FontWeight.Normal)
          }
        }
        HorizontalDivider(modifier = Modifier.padding(0.dp).padding(top = 8.dp).fillMaxWidth())
      }
    }
    else -> {
      val history = items[index] as HistoryInfo
      // Here the first capture must be a RemoteParameters, not a ScreenState; it is read only to
      // find the last history position.
      val parameters = captures[0] as RemoteParameters
      Text(text = history.version,
           modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 0.dp),
           color = MaterialTheme.colorScheme.primary,
           style = MaterialTheme.typography.titleLarge)
      HistorySeparator(modifier = Modifier.fillMaxWidth())
      // There is one bullet row per entry in history.info, each followed by 2dp; an empty info
      // list leaves only the heading and separator.
      for (i in history.info) {
        Row {
          Text(text = "\u25cf", // Dot
               color = MaterialTheme.colorScheme.onSurface,
               style = MaterialTheme.typography.bodyMedium)
          Spacer(modifier = Modifier.size(8.dp))
          InfoText(text = i,
                   color = MaterialTheme.colorScheme.onSurface,
                   style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(modifier = Modifier.height(2.dp))
      }
      // Extra space below the last history entry
      if (index == parameters.history.size - 1) {
        // This matches only at the last position of parameters.history, e.g. index 2 of 3 entries;
        // an empty history gives -1, which no index equals.
        Spacer(modifier = Modifier.height(32.dp))
      }
    }
  }
}
