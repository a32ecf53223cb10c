/*
 * Builds the main fare-meter screen in Jetpack Compose, plus the vector icons, dialogs and small
 * helpers it uses. MainScreen is the root: a status bar with speed at the top, then a scrolling
 * column with an optional route map, the fare card, tariff mode buttons, an optional rate table
 * and the trip actions, then a navigation panel only while no route is active. Every composable
 * reads its state from AppViewModel and its fareController on each recomposition, and sends user
 * actions back to them through callbacks. Visibility flags for the stop dialog, the extras dialog
 * and the navigation sheet live in remembered MutableState objects that are passed down, so a
 * child can open something that the parent then draws.
 */
@file:JvmName("ScreenComposables")
package ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.*
import app.models.DrogomierzPrice
import app.models.NavigationType
import app.models.PriceState
import app.update.Analytics as AppLogger
import app.update.MeterController as FareController
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.theme.AppColors
import app.theme.LocalAppColors
import ralteria.commonModels.XTrip as Route
import java.util.Locale
import kotlin.time.Duration.Companion.minutes
import H5.b_2.b as SectionHeader
import H5.b_2.w as timerIcon
import app.taxi.util.TaxiActions.ScreenContent as PeriodicRefresh
import app.ui.settings.roundNearestTo as roundTo
import app.util.AppUtils.Companion.formatPrice
import util.distanceIcon

/**
 * Built lazily on first access and then kept for the life of the process, so the path is not
 * rebuilt on each recomposition; autoMirror makes Compose flip the arrow horizontally in
 * right-to-left layouts.
 */
val arrowForwardIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "AutoMirrored.Filled.ArrowForward",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true
    ).apply {
        // A single filled path in a 24 by 24 viewport; the black fill is only a default, because
        // icon composables usually tint it.
        path(fill = SolidColor(Color.Black),
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(12f, 4f)
            lineToRelative(-1.41f, 1.41f)
            lineTo(16.17f, 11f)
            horizontalLineTo(4f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(12.17f)
            lineToRelative(-5.58f, 5.59f)
            lineTo(12f, 20f)
            lineToRelative(8f, -8f)
            close()
        }
    }.build()
}

/**
 * Lazily built and cached like the other icons, but without autoMirror, so it draws the same way
 * in either layout direction.
 */
val clearIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "Filled.Clear",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(Color.Black),
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(19f, 6.41f)
            lineTo(17.59f, 5f)
            lineTo(12f, 10.59f)
            lineTo(6.41f, 5f)
            lineTo(5f, 6.41f)
            lineTo(10.59f, 12f)
            lineTo(5f, 17.59f)
            lineTo(6.41f, 19f)
            lineTo(12f, 13.41f)
            lineTo(17.59f, 19f)
            lineTo(19f, 17.59f)
            lineTo(13.41f, 12f)
            close()
        }
    }.build()
}

/**
 * Made of two separate path calls; each is filled on its own with the NonZero rule and the two
 * overlap into one icon.
 */
val tollIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "Filled.Toll",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(Color.Black),
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(15f, 4f)
            curveToRelative(-4.42f, 0f, -8f, 3.58f, -8f, 8f)
            reflectiveCurveToRelative(3.58f, 8f, 8f, 8f)
            reflectiveCurveToRelative(8f, -3.58f, 8f, -8f)
            reflectiveCurveToRelative(-3.58f, -8f, -8f, -8f)
            close()
            moveTo(15f, 18f)
            curveToRelative(-3.31f, 0f, -6f, -2.69f, -6f, -6f)
            reflectiveCurveToRelative(2.69f, -6f, 6f, -6f)
            reflectiveCurveToRelative(6f, 2.69f, 6f, 6f)
            reflectiveCurveToRelative(-2.69f, 6f, -6f, 6f)
            close()
        }
        // This second path is drawn after the first, so where they overlap it paints on top.
        path(fill = SolidColor(Color.Black),
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(3f, 12f)
            curveToRelative(0f, -2.61f, 1.67f, -4.83f, 4f, -5.65f)
            verticalLineTo(4.26f)
            curveTo(3.55f, 5.15f, 1f, 8.27f, 1f, 12f)
            reflectiveCurveToRelative(2.55f, 6.85f, 6f, 7.74f)
            verticalLineToRelative(-2.09f)
            curveToRelative(-2.33f, -0.82f, -4f, -3.04f, -4f, -5.65f)
            close()
        }
    }.build()
}

/**
 * Every map-related log line goes through here so that all of them share the same "xMap" tag in
 * the app's analytics logger.
 */
fun logMap(message: String) {
    AppLogger.log(AppLogger.instance(), "xMap", message)
}

/**
 * Compares Build.MANUFACTURER, ignoring case, with a fixed list of device makers; on other devices
 * the loop ends without doing anything.
 */
fun openMiuiBackgroundSettings(context: Context) {
    for (manufacturer in arrayListOf("XIAOMI", "POCO", "REDMI", "BLACK SHARK")) {
        if (!Build.MANUFACTURER.equals(manufacturer, ignoreCase = true)) continue

        // An explicit component intent opens a vendor power-settings activity directly; if that
        // activity is missing or may not be started, startActivity throws and the empty catch
        // ignores it.
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    "com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
                )
                putExtra("package_name", "com.example.meter")
            }
            context.startActivity(intent)
        } catch (_: Exception) {
        }
        // Stops after the first matching maker, so at most one launch is tried even if more than
        // one list entry could match.
        break
    }
}

/**
 * Shows a full-width retry button, followed by 10 dp of space, when no route is active.
 */
@Composable
fun RetryAction(model: AppViewModel) {
    val retry = stringResource(2131755530)
    val primary = MaterialTheme.colorScheme.primary
    // The button is enabled only while the current price has a tariff, so a retry cannot start
    // before a tariff is known.
    ActionRow(
        modifier = Modifier.fillMaxWidth(),
        enabled = model.fareController.price().tariff != null,
        label = retry,
        onClick = { model.retry() },
        color = primary,
    )
    Spacer(Modifier.height(10.dp))
}

/**
 * Shows the controls for an active trip: an optional stop button, a pause/resume toggle next to a
 * navigation button, and a confirmation dialog before the trip is stopped.
 */
@Composable
fun BottomSection(model: AppViewModel, showNavigationSheet: MutableState<Boolean>) {
    // Remembered across recompositions so the dialog stays open until its callback clears the
    // flag.
    var showStopDialog by remember { mutableStateOf(false) }
    // The stop button appears only when the route has stops; with an empty stop list there is
    // nothing to confirm, so the button and its spacer are left out.
    if (model.route().stops.isNotEmpty()) {
        ActionRow(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(2131755546),
            onClick = { showStopDialog = true },
            color = MaterialTheme.colorScheme.secondary,
        )
        Spacer(Modifier.height(16.dp))
    }

    Row {
        val fareController = model.fareController
        // The same slot switches between resume and pause from the price state: a paused meter
        // shows resume in the secondary colour, and any other state shows pause in the error
        // colour.
        if (fareController.price().state == PriceState.Paused) {
            ActionRow(
                modifier = Modifier,
                label = stringResource(2131755560),
                onClick = { fareController.resume() },
                color = MaterialTheme.colorScheme.secondary,
            )
        } else {
            ActionRow(
                modifier = Modifier,
                label = stringResource(2131755559),
                onClick = { fareController.pause() },
                color = MaterialTheme.colorScheme.error,
            )
        }
        // Weight 1f makes the navigation button take whatever width the pause or resume button
        // leaves in the row.
        ActionRow(
            modifier = Modifier.weight(1f),
            label = stringResource(2131755547),
            onClick = { model.toggleNavigation(showNavigationSheet) },
            color = MaterialTheme.colorScheme.primary,
        )
    }
    Spacer(Modifier.height(8.dp))

    // Drawn after the buttons so it sits on top of them; the callback always closes the dialog
    // first and calls model.stop() only when the user confirmed.
    if (showStopDialog) {
        StopConfirmDialog(model) { confirmed ->
            showStopDialog = false
            if (confirmed) model.stop()
        }
    }
}

/**
 * Private because only SpeedInfo uses it; it is built lazily and cached like the public icons.
 */
private val speedIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "Filled.Speed",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(Color.Black),
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(20.38f, 8.57f)
            lineToRelative(-1.23f, 1.85f)
            arcToRelative(8f, 8f, 0f, false, true, -0.22f, 7.58f)
            lineTo(5.07f, 18f)
            arcTo(8f, 8f, 0f, false, true, 15.58f, 6.85f)
            lineToRelative(1.85f, -1.23f)
            arcTo(10f, 10f, 0f, false, false, 3.35f, 19f)
            arcToRelative(2f, 2f, 0f, false, false, 1.72f, 1f)
            horizontalLineToRelative(13.85f)
            arcToRelative(2f, 2f, 0f, false, false, 1.74f, -1f)
            arcToRelative(10f, 10f, 0f, false, false, -0.27f, -10.44f)
            close()
            moveTo(10.59f, 15.41f)
            arcToRelative(2f, 2f, 0f, false, false, 2.83f, 0f)
            lineToRelative(5.66f, -8.49f)
            lineToRelative(-8.49f, 5.66f)
            arcToRelative(2f, 2f, 0f, false, false, 0f, 2.83f)
            close()
        }
    }.build()
}

/**
 * Draws the coloured status strip at the top of MainScreen with the current speed and a compact
 * gauge.
 */
@Composable
fun SpeedInfo(model: AppViewModel) {
    val background: Color
    val status: String
    val color: Color
    // The colours follow three cases: active and paused uses the error pair, active and running
    // the secondary pair, and no active route the primary pair with an empty status text.
    if (model.route().isActive()) {
        if (model.fareController.price().state == PriceState.Paused) {
            background = MaterialTheme.colorScheme.error
            color = MaterialTheme.colorScheme.onError
        } else {
            background = MaterialTheme.colorScheme.secondary
            color = MaterialTheme.colorScheme.onSecondary
        }
        status = stringResource(2131755550)
    } else {
        background = MaterialTheme.colorScheme.primary
        color = MaterialTheme.colorScheme.onPrimary
        status = ""
    }
    Row(
        modifier = Modifier.fillMaxWidth().background(background, RectangleShape).padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            status,
            modifier = Modifier.weight(7f).padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            color = color,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.headlineSmall,
        )
        // Calling toInt() on the speed drops the fraction rather than rounding it, so a speed of
        // 42.9 is shown as " 42 km/h".
        IconText(
            modifier = Modifier.padding(end = 4.dp),
            icon = speedIcon,
            text = " " + model.location().speed.toInt() + " km/h",
            style = MaterialTheme.typography.titleLarge,
            color = color,
            iconScale = 1.1f,
        )
        SpeedGauge(location = model.location(), compact = true, maxValue = 18.0)
    }
}

/**
 * Shows a label, the trip distance and the trip duration in a row split 2:4:4.
 */
@Composable
fun TripDistanceRow(price: DrogomierzPrice) {
    Row(Modifier.fillMaxWidth()) {
        Text(
            stringResource(2131755207),
            modifier = Modifier.weight(2f),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The distance is divided by 1000 and passed through roundTo with step 0.01 before "%.2f"
        // formatting, so a distance of 12345 becomes 12.345 before rounding; String.format uses
        // the default locale, so the decimal separator may be a comma.
        IconText(
            modifier = Modifier.weight(4f),
            icon = distanceIcon(),
            text = String.format("%.2f km", roundTo(price.distance / 1000, 0.01)),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
        )
        // Milliseconds are divided by 1000 and truncated to Int seconds before formatDuration, so
        // 90500 ms becomes 90 seconds.
        IconText(
            modifier = Modifier.weight(4f),
            icon = timerIcon(),
            text = formatDuration((price.durationMillis / 1000).toInt()) + " min",
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Works like TripDistanceRow but shows moving distance and moving seconds from the fare
 * controller, in the smaller body style and at 60% alpha so the row looks secondary.
 */
@Composable
fun TripStats(fareController: FareController) {
    val color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
    Row(Modifier.fillMaxWidth()) {
        Text(
            stringResource(2131755217),
            modifier = Modifier.weight(2f),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The same divide, round and "%.2f km" steps as in TripDistanceRow, applied to
        // movingDistance.
        IconText(
            modifier = Modifier.weight(4f),
            icon = distanceIcon(),
            text = String.format("%.2f km", roundTo(fareController.price().movingDistance / 1000, 0.01)),
            style = MaterialTheme.typography.bodyMedium,
            color = color,
        )
        IconText(
            modifier = Modifier.weight(4f),
            icon = timerIcon(),
            text = formatDuration(fareController.movingSeconds()) + " min",
            style = MaterialTheme.typography.bodyMedium,
            color = color,
        )
    }
}

/**
 * Wraps the stop confirmation in an AlertDialog; tapping outside or pressing back reports false
 * and OK reports true, and the same onClose is handed on to StopDialogContent.
 */
@Composable
fun StopConfirmDialog(appModel: AppViewModel, onClose: (Boolean) -> Unit) {
    val containerColor = LocalAppColors.current.dialogBackground
    AlertDialog(
        onDismissRequest = { onClose(false) },
        confirmButton = {
            TextButton(onClick = { onClose(true) }) { Text(stringResource(android.R.string.ok)) }
        },
        title = { Text(stringResource(2131755546)) },
        text = { StopDialogContent(appModel, onClose) },
        containerColor = containerColor,
    )
}

/**
 * The main fare card: a header row with tariff and status, the total price in large auto-sized
 * text, then distance, price breakdown and moving statistics, with dividers between them.
 */
@Composable
fun TripDetailsCard(model: AppViewModel) {
    val fareController = model.fareController
    val price = fareController.price()
    // The error-tinted background at 8% alpha is chained after the surface background, so when
    // paused it is drawn on top of the surface and tints the card instead of replacing it.
    val pausedBackground = if (fareController.price().state == PriceState.Paused) {
        Modifier.background(MaterialTheme.colorScheme.error.copy(alpha = 0.08f), RoundedCornerShape(5.dp))
    } else {
        Modifier
    }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(1.dp)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(5.dp))
            .then(pausedBackground)
            .padding(8.dp)
    ) {
        Row {
            Text(
                stringResource(2131755206),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The tariff number label appears only when a tariff exists; the status text after it
            // still takes its weight, so the header layout stays the same.
            if (price.tariff != null) {
                Text(
                    stringResource(2131755200) + " " + price.tariffNumber,
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.accentText,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            val tariff = price.tariff
            // The branches are checked in order: a valid tariff shows one status, otherwise a
            // controller that is waiting for data shows another, otherwise the text is empty; a
            // null tariff makes the first check false because null == true is false.
            val status = when {
                tariff?.isValid() == true -> stringResource(2131755135)
                fareController.isWaitingForData() -> stringResource(2131755193)
                else -> ""
            }
            Text(
                status,
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.accentText,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // AutoSizeText lets the total shrink to fit on one line, so large amounts are not clipped.
        AutoSizeText(
            formatPrice(price.total) + " z\u0142",
            modifier = Modifier.fillMaxWidth().padding(0.dp, 10.dp, 0.dp, 10.dp),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.displayLarge,
        )
        TripDistanceRow(price)
        HorizontalDivider(Modifier.padding(vertical = 6.dp))
        PriceBreakdown(model.route(), price)
        HorizontalDivider(Modifier.padding(vertical = 6.dp))
        TripStats(fareController)
    }
}

/**
 * Shows the rate, the waiting price and the distance price side by side, with widths weighted 1 :
 * 1 : 1.3 so the distance price gets a little more room.
 */
@Composable
fun PriceBreakdown(route: Route, price: DrogomierzPrice) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            val rateType = route.rateType
            val rateValue = route.rateValue
            // isFlatRate decides between two label strings from the route's rate value and type;
            // the value is then shown by formatRate with the same pair.
            val label = if (isFlatRate(rateValue, rateType)) {
                stringResource(2131755199)
            } else {
                stringResource(2131755213)
            }
            AutoSizeText(
                label,
                modifier = Modifier.weight(1f).padding(end = 4.dp),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                formatRate(rateValue, route.rateType),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Row(Modifier.weight(1f).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            AutoSizeText(
                stringResource(2131755214),
                modifier = Modifier.weight(1f).padding(end = 4.dp),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                formatPrice(price.waitingPrice) + " z\u0142",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Row(Modifier.weight(1.3f), verticalAlignment = Alignment.CenterVertically) {
            AutoSizeText(
                stringResource(2131755215),
                modifier = Modifier.weight(1f).padding(end = 4.dp),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                formatPrice(price.distancePrice) + " z\u0142",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Chooses one of three tariff controls: a locked message, two tariff-group buttons in simple mode,
 * or one button for each tariff in the other modes.
 */
@Composable
fun ModeSelector(model: AppViewModel) {
    val fareController: FareController = model.fareController
    val price = fareController.price()
    val tariff = price.tariff
    // The selected button uses the secondary colour during an active route and the primary colour
    // otherwise, the same pairing SpeedInfo uses.
    val activeColor = if (model.route().isActive()) {
        MaterialTheme.colorScheme.secondary
    } else {
        MaterialTheme.colorScheme.primary
    }
    // The lock check comes first, so a locked controller shows only the message even when simple
    // mode is also set.
    if (fareController.isLocked()) {
        Text(
            stringResource(2131755164),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(5.dp))
                .padding(16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else if (fareController.isSimpleMode()) {
        val tariffNumber = price.tariffNumber
        Row(Modifier.fillMaxWidth()) {
            // Tariffs 1 and 2 count as the first group and any other number, including one with no
            // tariff, as the second; for example tariff 3 highlights the second button.
            val firstGroupActive = listOf(1, 2).contains(tariffNumber)
            // The button for the group that is already active gets an empty click handler, so
            // tapping it again does nothing.
            ActionRow(
                modifier = Modifier.weight(1f),
                label = stringResource(2131755162),
                onClick = if (firstGroupActive) ({}) else ({ fareController.switchToFirstTariffGroup() }),
                color = if (firstGroupActive) activeColor else MaterialTheme.colorScheme.surface,
            )
            ActionRow(
                modifier = Modifier.weight(1f),
                label = stringResource(2131755161),
                onClick = if (!firstGroupActive) ({}) else ({ fareController.switchToSecondTariffGroup() }),
                color = if (!firstGroupActive) activeColor else MaterialTheme.colorScheme.surface,
            )
        }
    } else {
        val tariffNumber = price.tariffNumber
        Row(Modifier.fillMaxWidth()) {
            // The range 1 until 5 gives T1 to T4; each button is enabled only when a tariff exists
            // and its fare for that index is above zero, and the selected one has an empty click
            // handler.
            for (i in 1 until 5) {
                val selected = i == tariffNumber
                ActionRow(
                    modifier = Modifier.weight(1f),
                    enabled = tariff != null && tariff.getFare(i) > 0.0,
                    label = "T$i",
                    onClick = if (selected) ({}) else ({ fareController.selectTariff(i) }),
                    color = if (selected) activeColor else MaterialTheme.colorScheme.surface,
                )
            }
        }
    }
}

/**
 * The bottom navigation bar shown when no route is active, with no extra spacing, None as the
 * selected value and the choice passed to the view model.
 */
@Composable
fun NavigationPanel(model: AppViewModel) {
    NavigationSheet(0.dp, model, NavigationType.None) { target -> model.onNavigationSelected(target) }
}

/**
 * JvmName changes only the name Java callers see; Kotlin callers still use NavigationSheet.
 */
@Composable
@JvmName("Screen")
fun NavigationSheet(bottomSpacing: Dp, appModel: AppViewModel, selected: NavigationType, onSelect: (NavigationType) -> Unit) {
    val navigationSettings = appModel.currentSettings().navigationType
    val navigationState = appModel.navigationState()
    // Keyed on navigationState, so a new navigation state throws away the old derived state;
    // derivedStateOf then recomputes the targets only when state read inside navigationTargets
    // changes.
    val targets = remember(navigationState) {
        derivedStateOf { appModel.navigationTargets(navigationSettings) }
    }
    Column(Modifier.fillMaxWidth()) {
        NavigationBar(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground,
        ) {
            NavigationItems(selected, onSelect, targets.value)
        }
        // An empty background-coloured box of height bottomSpacing under the bar, so callers can
        // pad the sheet above system insets; with 0.dp it takes no space.
        Box(
            Modifier
                .height(bottomSpacing)
                .then(Modifier.fillMaxWidth())
                .background(MaterialTheme.colorScheme.background, RectangleShape)
        )
    }
}

/**
 * The root screen: SpeedInfo stays fixed at the top, the middle column scrolls, and the navigation
 * panel is pinned below it while no route is active.
 */
@Composable
fun MainScreen(model: AppViewModel) {
    val showNavigationSheet = rememberSheetVisibility()
    val route = model.route()
    // The extras dialog request is remembered here and handed to model.openExtras on click;
    // ExtrasDialog at the end reads the same state object.
    val extrasDialog = remember { mutableStateOf(DialogRequest(15)) }
    Column(Modifier.fillMaxSize(1f)) {
        SpeedInfo(model)
        Column(Modifier.weight(1f, true).verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(8.dp))
            Column(Modifier.fillMaxWidth().padding(4.dp)) {
                // The map preview needs at least two route points to fit a route, and it appears
                // only before a route becomes active; onReady then asks the model to load the
                // route.
                if (!route.isActive() && model.routePoints.value.size >= 2) {
                    RouteMap(
                        modifier = Modifier.fillMaxWidth(),
                        model = model,
                        color = MaterialTheme.colorScheme.secondary,
                        fitToRoute = true,
                        onReady = { model.loadRoute() },
                    )
                    Spacer(Modifier.height(4.dp))
                    SectionHeader()
                }
                TripDetailsCard(model)
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SectionHeader(
                        Modifier.weight(1f),
                        stringResource(2131755201),
                        MaterialTheme.colorScheme.primary
                    )
                    val fareController = model.fareController
                    val price = fareController.price()
                    val tariff = price.tariff
                    // The extras button appears only when a tariff exists and the trip lists
                    // possible surcharges; orEmpty() handles a null list the same as an empty one.
                    if (tariff != null && model.trip().possibleSurcharges.orEmpty().isNotEmpty()) {
                        Spacer(Modifier.width(8.dp))
                        val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
                        val extrasLabel = stringResource(2131755165).lowercase(Locale.ROOT)
                        AutoSizeText(
                            extrasLabel + " ...",
                            modifier = Modifier
                                .border(0.5.dp, SolidColor(borderColor), RoundedCornerShape(4.dp))
                                .clickable { model.openExtras(extrasDialog) }
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                ModeSelector(model)
            }
            // Weighted spacers share any spare height inside the scrolling column, weighted 1 to
            // 5, so short content is pushed towards the bottom actions.
            Spacer(Modifier.weight(1f, true))
            val fareController = model.fareController
            // The rate table needs a tariff, so it is left out until the fare controller has one;
            // edits from the table go straight to fareController.updateRate.
            if (fareController.price().tariff != null) {
                Column(Modifier.fillMaxWidth().padding(4.dp)) {
                    SectionHeader(text = stringResource(2131755209), color = MaterialTheme.colorScheme.primary)
                    TariffTable(
                        model,
                        route.rates,
                        route.rateNames,
                        route.rateType,
                        route.rateValue,
                        false,
                        false,
                        onRateChange = { index, value, enabled -> fareController.updateRate(index, value, enabled) },
                    )
                }
            }
            Spacer(Modifier.weight(5f, true))
            Column(Modifier.fillMaxWidth().padding(4.dp)) {
                // PeriodicRefresh gets a one-minute interval and is placed above the actions in
                // both branches, so it is part of the screen whether or not a route is active.
                PeriodicRefresh(model, 1.minutes)
                // Before a route starts only the retry action is shown; once it is active the trip
                // controls replace it.
                if (!route.isActive()) {
                    RetryAction(model)
                } else {
                    BottomSection(model, showNavigationSheet)
                }
            }
        }
        if (!route.isActive()) {
            NavigationPanel(model)
        }
    }
    // These three are placed after the main Column at the root of the screen, so they can draw
    // over the whole screen and not inside the scrolling area.
    ExtrasDialog(extrasDialog)
    NavigationSheetHost(showNavigationSheet)
    MapOverlay(model, showNavigationSheet, !route.isActive())
}

/**
 * Renders a string as simple HTML in a Text, with links shown italic, underlined and in the
 * primary colour.
 */
@Composable
fun HtmlText(
    htmlText: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle,
    textAlign: TextAlign = TextAlign.Left,
) {
    // HTML rendering turns plain newlines into spaces, so each "\n" is changed to "<br>" first;
    // for example "a\nb" becomes "a<br>b" and still shows on two lines.
    val processedHtml = htmlText.replace("\n", "<br>")
    val linkStyle = SpanStyle(
        color = MaterialTheme.colorScheme.primary,
        fontStyle = FontStyle.Italic,
        textDecoration = TextDecoration.Underline,
    )
    val annotatedString = AnnotatedString.fromHtml(processedHtml, TextLinkStyles(style = linkStyle))

    Text(annotatedString, modifier, color = color, textAlign = textAlign, style = style)
}

/**
 * Lists the route's stops, each with an icon and label and, where known, its price aligned to the
 * right.
 */
@Composable
fun RouteStops(route: Route) {
    val textColor = MaterialTheme.colorScheme.onPrimary
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        val stops = route.stops
        val lastIndex = stops.lastIndex
        stops.forEachIndexed { index, stop ->
            val (icon, iconScale, iconTint) = when (index) {
                0 -> Triple(placeIcon(), 0.6f, AppColors.routeStart)
                lastIndex -> Triple(placeIcon(), 0.6f, AppColors.routeEnd)
                else -> Triple(moreVertIcon, 0.9f, textColor.copy(alpha = 0.8f))
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(3.8f)) {
                    IconText(
                        icon = icon,
                        text = stop.label(),
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                        color = textColor,
                        iconTint = iconTint,
                        iconScale = iconScale,
                    )
                }
                val stopPrices = route.stopPrices
                // A price cell is drawn only when stopPrices has an entry for this index; without
                // one the label box is the only weighted child and takes the full width.
                if (index <= stopPrices.lastIndex) {
                    // Zero or negative prices are shown as an empty string, but the cell stays so
                    // the rows still line up.
                    val priceText = if (stopPrices[index].toDouble() > 0.0) {
                        formatPrice(stopPrices[index].toDouble()) + " z\u0142"
                    } else {
                        ""
                    }
                    Text(
                        priceText,
                        modifier = Modifier.weight(1f),
                        color = textColor,
                        textAlign = TextAlign.Right,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * The icon used for middle stops in RouteStops; it is built lazily and cached like the other
 * icons.
 */
val moreVertIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "Filled.MoreVert",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // One path with three closed subpaths stacked vertically at y 8, 10 and 16 in the
        // viewport, all filled with the NonZero rule.
        path(fill = SolidColor(Color.Black),
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(12f, 8f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
            reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f)
            reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
            close()
            moveTo(12f, 10f)
            curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
            reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
            reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
            close()
            moveTo(12f, 16f)
            curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
            reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
            reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
            close()
        }
    }.build()
}
