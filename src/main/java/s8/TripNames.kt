// Package s8's merged classes under their shrunk names. s8.d is app/ui/settings/AppUiHelpers.kt's ActionButton,
// TripSummaryText and decodePolyline; s8.l_2 holds the app's own small parts that
// app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt call, written from those call sites (kind D).
@file:Suppress("UNCHECKED_CAST")

package s8

import R.composeOn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.models.CarLocation
import app.ui.settings.AppUiHelpers
import app.util.AppUtils
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XTrip

/**
 * Reads the Long as a Color's packed bits, not as ARGB: Color.Red.value.toLong().color() gives
 * Color.Red back, while a plain ARGB number decodes to another colour.
 */
private fun Long.color() = Color(toULong())

/**
 * Adapts Java-style calls to AppUiHelpers composables: colours arrive as packed Longs, a null
 * modifier, style or alignment takes a fallback, and each bit set in default swaps the passed
 * argument for a fixed value.
 */
object d {
    /** A button in [color] labelled [text]: the first-commit AppUiHelpers.ActionButton (R8's [default] mask leaves enabled,
     * maxLines and softWrap at theirs). */
    @JvmStatic fun o(modifier: Modifier, enabled: Boolean, text: String, onClick: () -> Any?, color: Long, maxLines: Int, softWrap: Boolean,
                     composer: Composer, changed: Int, default: Int) = composeOn(composer) {
        // Bit 2 forces enabled to true, bit 32 forces one line and bit 64 forces softWrap to true;
        // default 34 with enabled false and maxLines 3 gives an enabled one-line button. onClick
        // is wrapped so its result is dropped.
        AppUiHelpers.ActionButton(modifier, default and 2 != 0 || enabled, text, { onClick() }, color.color(),
            if (default and 32 != 0) 1 else maxLines, default and 64 != 0 || softWrap)
    }

    /** An icon before a text: the first-commit AppUiHelpers.IconText (R8's [default] mask leaves modifier, maxLines, iconColor
     * and verticalAlignment at theirs). */
    @JvmStatic fun p(modifier: Modifier?, icon: ImageVector, text: String, maxLines: Int, style: TextStyle, color: Long, iconColor: Long,
                     iconSize: Float, verticalAlignment: Alignment.Vertical?, composer: Composer, changed: Int, default: Int) = composeOn(composer) {
        // Bit 8 lifts the line limit to Int.MAX_VALUE and bit 64 tints the icon in the text
        // colour, so default 72 draws unlimited lines with icon and text in one colour; a null
        // modifier or alignment falls back whatever the mask says.
        AppUiHelpers.IconText(modifier ?: Modifier, icon, text, if (default and 8 != 0) Int.MAX_VALUE else maxLines, style, color.color(),
            if (default and 64 != 0) color.color() else iconColor.color(), iconSize, verticalAlignment ?: Alignment.CenterVertically)
    }

    /** The trip's discounts and surcharges as a line of text: the first-commit AppUiHelpers.TripSummaryText. */
    @JvmStatic fun q(trip: XTrip, style: TextStyle?, composer: Composer, changed: Int, default: Int) =
        composeOn(composer) { AppUiHelpers.TripSummaryText(trip, style ?: MaterialTheme.typography.bodyLarge) }

    /** A route's points from its encoded form: the first-commit AppUiHelpers decodePolyline. */
    @JvmStatic fun L(geo: String): List<Any?> = AppUiHelpers.run { geo.decodePolyline() }
}

/**
 * The c field is static and mutable, so the cached icon is shared by every caller in the process.
 */
object l_2 {
    /** The card payment icon, built once. */
    @JvmField var c: ImageVector? = null

    /**
     * Forwards to AppUtils.formatPrice, the formatter the contract dialog also uses. W below
     * divides by 60: 725 gives 12 and 5, printed as 12:05.
     */
    @JvmStatic fun N(price: Double) = AppUtils.formatPrice(price)

    /** Seconds as minutes and seconds, as "12:05". */
    @JvmStatic fun W(seconds: Int) = String.format("%d:%02d", seconds / 60, seconds % 60)

    /** Whether the discount is an increase: components.isFlatRate, the surcharges dialog's first choice (app/dialog/PriceScreen.kt). */
    @JvmStatic fun I(amount: Double, percent: Int) = components.isFlatRate(amount, percent)

    /** A menu entry: [icon] in [tint] and [title]; a click runs [onClick]. */
    @JvmStatic fun j(modifier: Modifier?, icon: ImageVector, tint: Long, title: String, color: Long, onClick: () -> Any?, composer: Composer,
                     changed: Int, default: Int) = composeOn(composer) {
        // Padding comes after clickable, so the 12 dp margin lies inside the tap area; the row
        // spans the full width with 12 dp between icon and title.
        Row((modifier ?: Modifier).fillMaxWidth().clickable { onClick() }.padding(12.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
            // With no content description the icon is decorative, so accessibility services read
            // only the title.
            Icon(icon, null, tint = tint.color())
            Text(title)
        }
    }

    /** The GPS: whether the car's position is known. */
    @JvmStatic fun k(modifier: Modifier?, location: CarLocation, showIcon: Boolean, a3: Double, composer: Composer, changed: Int, default: Int) =
        composeOn(composer) {
            // Uses the secondary colour when location.enabled is true and the error colour
            // otherwise; the gps string serves as the description screen readers announce.
            Icon(Icons.Filled.LocationOn, stringResource(R.string.gps), modifier ?: Modifier,
                if (location.enabled) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.error)
        }

    /** The contract price dialog: [onResult] gets the price typed, or null when it is closed. */
    @JvmStatic fun b(model: AppViewModel, onResult: (Any?) -> Any?, composer: Composer, changed: Int) = composeOn(composer) {
        // The field starts with the trip's price formatted when it is above zero, and empty
        // otherwise; remember without keys keeps the typed text and ignores later price changes
        // while the dialog stays shown.
        val text = remember { mutableStateOf(model.trip().price?.price?.takeIf { it > 0.0 }?.let { AppUtils.formatPrice(it) } ?: "") }
        // Accepts a comma or a dot as the decimal separator, so 12,50 becomes 12.5; empty text or
        // 12,5,0 gives null.
        val price = text.value.replace(',', '.').toDoubleOrNull()
        // OK is enabled only for a positive parsed price and passes that Double on; dismissal and
        // Cancel both pass null, so the caller cannot tell them apart.
        AlertDialog({ onResult(null) }, { TextButton({ onResult(price) }, enabled = price != null && price > 0.0) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton({ onResult(null) }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(R.string.price_contract)) },
            text = { OutlinedTextField(text.value, { text.value = it }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)) })
    }
}
