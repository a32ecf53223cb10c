/*
 * Composables for the meter's pages and its permission wizard; each form that takes a Composer
 * runs its body through composeOn. The wizard parts take a MutableIntState for the step and a
 * dialog state: StepList and StepActions clear the dialog before they move the step, and
 * StepIndicator shows the step. PermissionPrompt asks for fine location and hands the system's
 * answer to onResult.
 */
package navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.models.DrogomierzPrice
import R.composeOn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.PageFrame
import app.util.AppUtils
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.TripPrice
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment

/** The order page of the meter (PageTaxometrOrder): the route of a fixed-price trip. */
object TripNavigation {
    /**
     * The shared page frame for the model, titled by the order page's string.
     */
    @Composable
    fun routeSelectContent(model: AppViewModel) = PageFrame(model, R.string.page_taxometr_order)

    /**
     * The start page's permission request: why the app needs the car's position, a button that asks for it ([onResult] gets
     * the answer) and one that puts it off ([onDismiss]).
     */
    @JvmStatic
    fun PermissionPrompt(onDismiss: () -> Unit, onResult: (Any?) -> Unit, composer: Composer, changed: Int) = composeOn(composer) {
        // The launcher is remembered across recompositions; its callback gets a map from each
        // permission's name to whether it was granted.
        val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) { onResult(it) }
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.permission_rationale))
            // Only fine location is asked for; where the user grants only approximate location,
            // the map holds false for it.
            androidx.compose.material3.Button({ launcher.launch(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)) }) {
                Text(stringResource(R.string.permission_allow))
            }
            // Putting it off only calls onDismiss; no permission is asked for.
            TextButton(onDismiss) { Text(stringResource(R.string.permission_later)) }
        }
    }

    /** The trip's page: the meter of the trip under way. */
    fun openTrip(model: AppViewModel) = model.navigateTo(app.models.PageTaxometr)

    /** The fare so far: total price, tariff and distance. */
    @Composable
    @JvmStatic
    fun priceSummary(price: DrogomierzPrice) = Column {
        Text(stringResource(R.string.odo_price, price.totalPrice), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.odo_tariff, price.currentTariff))
        // Metres divided by 1000 give kilometres for the resource's format.
        Text(stringResource(R.string.odo_distance, price.distanceInMeters / 1000))
    }
    /** A price to pick: its amount in [color]; a click runs [onClick]. */
    @JvmStatic
    fun Section(onClick: () -> Unit, modifier: Modifier, price: TripPrice, color: Long, composer: Composer, changed: Int) = composeOn(composer) {
        // clickable comes before padding, so the padded area takes clicks too; the colour arrives
        // packed in a Long.
        Text(
            AppUtils.formatPrice(price.price),
            modifier.clickable(onClick = onClick).padding(16.dp),
            color = Color(color.toULong()),
            style = MaterialTheme.typography.headlineSmall
        )
    }
    /** The permission wizard's step [current] as a number. */
    @Composable
    @JvmStatic
    fun StepIndicator(current: MutableIntState) = Text(current.intValue.toString(), style = MaterialTheme.typography.titleMedium)

    /** The wizard's list of [items] from [first] on, the one at step [index] + [offset] marked; a click on one closes [dialog] and goes to its step. */
    @Composable
    @JvmStatic
    fun StepList(index: Int, items: List<*>, offset: Int, current: MutableIntState, dialog: MutableState<Any?>, first: Int = 0) = Column {
        // drop(first) skips items, but i restarts at 0: index 2, offset 1 and first 3 make the
        // fourth item step 3.
        items.drop(first).forEachIndexed { i, item ->
            val step = index + offset + i
            // A null item shows as "null", and an item is bold while the current step equals its
            // step.
            Text(item.toString(), Modifier.clickable { dialog.value = null; current.intValue = step }.padding(8.dp),
                fontWeight = if (current.intValue == step) FontWeight.Bold else FontWeight.Normal)
        }
    }

    /** While [visible], the wizard's step. */
    @Composable
    @JvmStatic
    fun StepContent(visible: Boolean, current: MutableIntState, dialog: MutableState<Any?>) {
        if (visible) StepIndicator(current)
    }

    /** While [visible], what the wizard is for. */
    @Composable
    @JvmStatic
    fun StepDetails(visible: Boolean, current: MutableIntState, dialog: MutableState<Any?>) {
        if (visible) Text(stringResource(R.string.page_request_permission))
    }

    /** While [visible], back and next: each closes [dialog] and moves the wizard's step by one. */
    @Composable
    @JvmStatic
    fun StepActions(visible: Boolean, current: MutableIntState, dialog: MutableState<Any?>) {
        if (visible) Row {
            // Each button clears the dialog before it moves the step, so a dialog opened for the
            // old step closes as the step changes.
            TextButton({ dialog.value = null; current.intValue -= 1 }) { Text("<") }
            TextButton({ dialog.value = null; current.intValue += 1 }) { Text(">") }
        }
    }

    /** [label] in [labelColor] over [value] in [valueColor] (the theme's when null), with [trailing] at the end of the row. */
    @Composable
    @JvmStatic
    @JvmName("LabeledContent")
    fun LabeledContent(
        modifier: Modifier = Modifier, label: String, value: String, labelColor: Long, valueColor: Color?, trailing: @Composable () -> Any?,
    ) = Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the text column the row's leftover width, so trailing keeps its own size
        // at the end of the row.
        Column(Modifier.weight(1f)) {
            Text(label, color = Color(labelColor.toULong()), style = MaterialTheme.typography.labelMedium)
            // A null valueColor becomes Unspecified, so the text takes its colour from the theme.
            Text(value, color = valueColor ?: Color.Unspecified)
        }
        // Called for what it draws; its result is dropped.
        trailing()
    }
}
