// Shrunk names of package z3 (one class R8 merged), mapped to the library; the app's price button and labelled value in it
// are written from their call sites in app/factory/TripUi.kt and app/util4/TripDetailsHelper.kt.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package z3

import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.sp

object b_2 {
    /**
     * Q(14) is 14.sp.
     */
    @JvmStatic fun Q(value: Int) = value.sp
    /**
     * Positive degrees turn the content clockwise about its centre.
     */
    @JvmStatic fun c0(modifier: androidx.compose.ui.Modifier, degrees: Float) = modifier.rotate(degrees)
    /** A TextUnit, packed as its Long: its unit type (the high bits) and value. */
    @JvmStatic fun Z(value: Float, type: Long) = type or (value.toRawBits().toLong() and 0xffffffffL)

    /** A price to pick: its amount and route length, on [color]; a click runs [onClick]. */
    @JvmStatic fun g(onClick: () -> Any?, modifier: androidx.compose.ui.Modifier, price: ralteria.commonModels.TripPrice, color: Long,
                     composer: androidx.compose.runtime.Composer, changed: Int) = R.composeOn(composer) {
        // The value onClick returns is ignored.
        androidx.compose.material3.Button({ onClick() }, modifier,
            colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = androidx.compose.ui.graphics.Color(color.toULong()))) {
            androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
                // The amount goes through AppUtils.formatPrice, followed by the złoty sign.
                androidx.compose.material3.Text(app.util.AppUtils.formatPrice(price.price) + " zł",
                    style = androidx.compose.material3.MaterialTheme.typography.headlineSmall)
                // routeLength is divided by 1000.0 to show kilometres to one decimal, so 7000
                // gives 7.0 km. The decimal mark follows the default locale.
                androidx.compose.material3.Text(String.format("%.1f km", price.routeLength / 1000.0))
            }
        }
    }

    /** [label] over [content], in the space [modifier] gives. */
    @JvmStatic fun p(modifier: androidx.compose.ui.Modifier?, label: String, a2: Any?, a3: Long, a4: Any?, content: Any,
                     composer: androidx.compose.runtime.Composer, changed: Int, default: Int) = R.composeOn(composer) {
        // A null modifier falls back to the plain Modifier.
        androidx.compose.foundation.layout.Column(modifier ?: androidx.compose.ui.Modifier) {
            // The label is set in labelMedium, and content is invoked below it as a composable
            // with no arguments.
            androidx.compose.material3.Text(label, style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
            (content as @androidx.compose.runtime.Composable () -> Unit)()
        }
    }
}
