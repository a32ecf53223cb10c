// The app's lambdas that the shrinker put under package T8 for AppUtils.discountAndSurchargesCard.
package T8

import R.composeOn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.AppUtils
import pl.seldetix.ralteria.R as Res
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XSurcharge

/**
 * The card's content (a button's row, in a column): its title, the percentage and the amount discount when set (a negative one is an increase),
 * and the chosen surcharges: each with its price when [details], else their sum.
 */
class i(private val details: Boolean, private val percent: Int, private val quota: Double, private val surcharges: List<*>,
        private val contentColor: Long) : (RowScope, Composer, Int) -> Unit {
    /**
     * All lines go in one Column inside the row, so they stack vertically whatever the row's
     * arrangement.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeOn(composer) { Column {
        // The Long's bits are read as a packed Compose colour, and every line shares it.
        val color = Color(contentColor.toULong())
        val padded = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
        Text(stringResource(Res.string.discounts_and_surcharges), padded, color, style = MaterialTheme.typography.titleMedium)
        // Zero hides the line. For example, 15 shows the percentage label then ": 15%", and -10
        // shows -10%.
        if (percent != 0) Text(stringResource(Res.string.percentage) + ": $percent%", padded, color)
        // Compared exactly with 0.0. For example, 12.5 is shown as AppUtils.formatPrice gives it,
        // followed by zł.
        if (quota != 0.0) Text(stringResource(Res.string.quota) + ": " + AppUtils.formatPrice(quota) + " zł", padded, color)
        // Entries of any other type, nulls included, are dropped, so only real surcharges are
        // listed or summed.
        val chosen = surcharges.filterIsInstance<XSurcharge>()
        // With details, every surcharge gets its own line. Otherwise one line passes the price sum
        // to the resource's format: 5.0 and 7.5 give 12.5, and an empty list shows no surcharge
        // line.
        if (details) chosen.forEach { Text(it.name + ": " + AppUtils.formatPrice(it.price) + " zł", padded, color) }
        else if (chosen.isNotEmpty()) Text(stringResource(Res.string.price_surcharges, chosen.sumOf { it.price }), padded, color)
    } }
}

/** The dialog's close: the first-commit DiscountCloseHandler (a confirmed change goes on as percentage, amount, surcharges). */
@Suppress("UNCHECKED_CAST")
fun g_2(model: AppViewModel, surcharges: List<*>, percent: Int, quota: Double, onChanged: (Any?, Any?, Any?) -> Any?,
        dialogVisible: MutableState<Any?>) =
    app.dialog.DiscountCloseHandler(model, surcharges as List<XSurcharge>, percent, quota, onChanged, dialogVisible as MutableState<Boolean>)

/** Restarts AppUtils.discountAndSurchargesCard: the first-commit app/dialog/ScreenContent.java. */
typealias h_2 = app.dialog.ScreenContent
