// The app's merged lambda class of package G8 under its shrunk name (kind D), written from its call site in
// app/util4/TripDetailsHelper.kt.
package G8

import R.composeOn
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.util.AppUtils
import ralteria.commonModels.XSurcharge

/** The price list's surcharges, one a line with its price, in [color]. */
class h_2(val kind: Int, val color: Long, val values: Collection<*>) : (Any?, Any?) -> Any? {
    /**
     * Draws each surcharge as one line: its name, two spaces, its price from AppUtils.formatPrice
     * and " zł", all in the given packed colour and stacked in a Column. Every value must be an
     * XSurcharge, or the cast throws.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) {
        Column {
            values.forEach { Text((it as XSurcharge).name + "  " + AppUtils.formatPrice(it.price) + " zł", color = Color(color.toULong())) }
        }
    }
}
