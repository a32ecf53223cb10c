// The main page's parts that ui/AppScreensKt.kt reaches through `import components.*`, written from its calls.
package components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.ui.util.ListEditor
import app.ui3.CameraPosition
import app.ui3.XMapPolyline
import app.ui3.routeMapContent
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.dialog.DiscountCloseHandler
import app.models.CarLocation
import app.util4.TripDetailsHelper
import app.models.DrogomierzPrice
import app.models.NavigationType
import app.ui.settings.AppUiHelpers
import app.util.AppUtils
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address
import ralteria.commonModels.XSurcharge
import ralteria.commonModels.XTrip
import ui.NavigationSheet
import ui.RouteStops

/** A button: the first-commit AppUiHelpers.ActionButton, under the name and parameter names the main page calls it by. */
@Composable
fun ActionRow(modifier: Modifier = Modifier, enabled: Boolean = true, label: String, onClick: () -> Unit, color: Color) =
    AppUiHelpers.ActionButton(modifier, enabled, label, onClick, color)

/** An icon before a text: the first-commit AppUiHelpers.IconText, under the parameter names the main page uses. */
@Composable
fun IconText(
    modifier: Modifier = Modifier, icon: ImageVector, text: String, maxLines: Int = Int.MAX_VALUE, style: TextStyle, color: Color,
    iconTint: Color = color, iconScale: Float = 0.6f,
) = AppUiHelpers.IconText(modifier, icon, text, maxLines, style, color, iconTint, iconScale)

/** The speed against [maxValue], as a bar; [compact] keeps it narrow. */
@Composable
fun SpeedGauge(location: CarLocation, compact: Boolean, maxValue: Double) =
    LinearProgressIndicator({ (location.speed / maxValue).toFloat().coerceIn(0f, 1f) }, Modifier.width(if (compact) 48.dp else 96.dp))

/** Seconds as minutes and seconds, "m:ss". */
fun formatDuration(seconds: Int) = "%d:%02d".format(seconds / 60, seconds % 60)

/** The place icon of a route's first and last stop: the first-commit TripUi.placeIcon. */
fun placeIcon() = app.factory.TripUi.placeIcon()

/**
 * Each caller gets its own flag, which starts hidden and survives recomposition but not leaving
 * composition.
 */
@Composable
fun rememberSheetVisibility() = remember { mutableStateOf(false) }

/** Back closes the navigation sheet while it is shown. */
@Composable
fun NavigationSheetHost(visible: MutableState<Boolean>) = BackHandler(visible.value) { visible.value = false }

/** A dialog the page opens: its kind and whether it is shown. */
class DialogRequest(val kind: Int, val visible: Boolean = false, val model: AppViewModel? = null)

/**
 * The trip's surcharges and discounts while [request] is shown: the first-commit TripDetailsHelper.SurchargesDialog, closed
 * through DiscountCloseHandler; a confirmed change goes to the meter (MeterController.updateRate).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ExtrasDialog(request: MutableState<DialogRequest>) {
    /**
     * Without a view model there is nothing to show, so the dialog stays closed even while visible
     * is set.
     */
    val model = request.value.model ?: return
    /**
     * A hidden request returns before the remember below, so reopening it always creates a fresh
     * flag.
     */
    if (!request.value.visible) return
    /**
     * Keyed on the request object, so each new DialogRequest starts with a shown flag set to true;
     * this flag is handed to DiscountCloseHandler, which is how the dialog closes.
     */
    val visible = remember(request.value) { mutableStateOf(true) }
    /**
     * Once the local flag goes false, the request is replaced by one of the same kind with visible
     * false and no model. On the next composition both of the checks above therefore return early
     * and the dialog disappears.
     */
    LaunchedEffect(visible.value) { if (!visible.value) request.value = DialogRequest(request.value.kind) }
    /**
     * The trip is read again on every recomposition, so the dialog opens with its current
     * surcharges and discounts.
     */
    val trip = model.trip()
    /**
     * The dialog's untyped results are cast back before they reach the meter: the percentage to
     * Int and the quota to Double, either of which throws on another type, and the list without a
     * check on its elements.
     */
    val onApply = { percent: Any?, quota: Any?, chosen: Any? -> model.fareController.updateRate(percent as Int, quota as Double, chosen as List<XSurcharge>) }
    /**
     * The trip's current values serve both as the dialog's starting state and as the close
     * handler's comparison values; possibleSurcharges supplies the choices.
     */
    TripDetailsHelper.SurchargesDialog(trip.possibleSurcharges, trip.surcharges, trip.percentageDiscount, trip.quotaDiscount,
        DiscountCloseHandler(model, trip.surcharges, trip.percentageDiscount, trip.quotaDiscount, onApply, visible), currentComposer, 0)
}

/** The route map: the first-commit routeMapContent with the route's points as its line, in the settings' map style and key. */
@Composable
fun RouteMap(modifier: Modifier, model: AppViewModel, color: Color, fitToRoute: Boolean, onReady: () -> Unit) {
    // The route needs at least one point, because first() below throws on an empty list.
    val points = model.routePoints.value
    // The points are converted into a new ArrayList, and the colour goes in as a packed ARGB Int.
    val line = XMapPolyline(color.toArgb(), ArrayList(points.map { it.toPoint() }))
    // The map style is read from the settings on every composition, so a theme change is applied
    // on the next one.
    val style = ListEditor.themeConfig(model, currentComposer)
    // The camera is fitted to the route (and the top bar's 56 dp kept clear) once the map is laid out.
    routeMapContent(modifier, CameraPosition(points.first(), 12.0), emptyList(), line, null, 1, if (fitToRoute) 56f else 0f, style)
    // Keyed on Unit, so onReady runs once when RouteMap enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) { onReady() }
}

/** The navigation apps' sheet over the page while [showNavigationSheet] is set (the trip's navigation button); a choice hands the destination on and closes it. */
@Composable
fun MapOverlay(model: AppViewModel, showNavigationSheet: MutableState<Boolean>, visible: Boolean) {
    // The flag alone decides whether the sheet appears. The box fills the page and pins the sheet
    // to its bottom edge.
    if (showNavigationSheet.value) Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The flag is cleared first, so the sheet is gone on the next composition, and then the
        // chosen target is passed to the view model.
        NavigationSheet(0.dp, model, NavigationType.None) { target -> showNavigationSheet.value = false; model.onNavigationSelected(target) }
    }
}

/** The discount and surcharges card: the first-commit AppUtils.discountAndSurchargesCard; a confirmed change comes back as (percentage, quota, surcharges). */
@Suppress("UNCHECKED_CAST")
@Composable
fun TariffTable(
    model: AppViewModel, discounts: List<*>, surcharges: List<*>, selectedDiscount: Int, surchargeRate: Double, useAppColors: Boolean,
    showDetails: Boolean, expanded: Boolean = false, onRateChange: (Int, Double, List<XSurcharge>) -> Unit,
) = AppUtils.discountAndSurchargesCard(model, discounts, surcharges, selectedDiscount, surchargeRate, useAppColors, showDetails, expanded,
    { percentage, quota, chosen -> onRateChange(percentage as Int, quota as Double, chosen as List<XSurcharge>) }, currentComposer, 0, 0)

/** The stop dialog's text: the trip's stops with their prices. */
@Composable
fun StopDialogContent(model: AppViewModel, onClose: (Boolean) -> Unit) = RouteStops(model.route())

/** One bar item for each navigation app in [targets]. */
@Composable
fun RowScope.NavigationItems(selected: NavigationType, onSelect: (NavigationType) -> Unit, targets: List<NavigationType>) =
    targets.forEach { NavigationBarItem(it == selected, { onSelect(it) }, { Icon(Icons.Filled.Place, null) }, label = { Text(it.name) }) }

/**
 * An increase (a negative discount), as against a discount: the surcharges dialog (app/dialog/PriceScreen.kt) reads it so too
 * (s8.l_2.I), its fields holding the size and its first choice the sign.
 */
fun isFlatRate(quota: Double, percentage: Int) = quota < 0.0 || percentage < 0

/**
 * Shows the quota when it is non-zero and otherwise the percentage, both without their sign, which
 * isFlatRate reads. For example, quota -12.5 gives formatPrice(12.5) followed by " zł", while
 * quota 0 with percentage -10 gives "10 %".
 */
fun formatRate(quota: Double, percentage: Int) = if (quota != 0.0) AppUtils.formatPrice(Math.abs(quota)) + " z\u0142" else "${Math.abs(percentage)} %"

// The trip (trip.Route is ralteria.commonModels.XTrip) and the meter's state under the names the main page reads.
val XTrip.stops get() = addressList
val XTrip.stopPrices get() = subPrices
/**
 * rateType and rateValue are the percentage and quota discounts, the pair that isFlatRate and
 * formatRate take.
 */
val XTrip.rateType get() = percentageDiscount
val XTrip.rateValue get() = quotaDiscount
/**
 * A null list of possible surcharges reads as an empty list.
 */
val XTrip.rates get() = possibleSurcharges.orEmpty()
val XTrip.rateNames get() = surcharges
/**
 * Falls back to the address's name when the formatted text is empty.
 */
fun Address.label() = formatAddress().ifEmpty { name }
val DrogomierzPrice.tariff get() = priceList
val DrogomierzPrice.tariffNumber get() = currentTariff
val DrogomierzPrice.total get() = totalPrice
/**
 * distance reads the paid distance in metres, while movingDistance below reads the plain
 * distanceInMeters, so keep the two apart.
 */
val DrogomierzPrice.distance get() = paidDistanceInMeters
/**
 * This is in milliseconds, but formatDuration takes seconds, so divide by 1000 first: 125000 ms
 * becomes 125 s, which shows as "2:05".
 */
val DrogomierzPrice.durationMillis get() = paidWaitingTimeInMSeconds
val DrogomierzPrice.movingDistance get() = distanceInMeters
/**
 * waitingPrice reads the surcharges price field.
 */
val DrogomierzPrice.waitingPrice get() = surchargesPrice
