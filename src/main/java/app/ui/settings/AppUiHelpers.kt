/*
 * Builds the sections of a Compose settings screen, together with a few shared drawing helpers.
 * Four vector icons are built on first use and cached in companion fields. A string extension
 * turns a packed character string into a list of Mapbox points. Each settings section reads
 * current values from model.settings() and passes user input to small action objects that remember
 * creates once per key.
 */
package app.ui.settings

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Point
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.common.InfoDialog
import app.common.rememberDialogState
import app.core.SettingsSheets
import app.core.SystemCheck
import app.models.NavigationType
import app.scaffold.ScreenScaffold
import app.scaffold.screenScaffoldColors
import app.trip.actions.AppViewModelAction as ModelSwitchAction
import app.screens.actions.ScreenSlot
import app.screens.actions.StateModelAction
import app.screens.actions.StateToggleAction
import app.ui.dialogs.ContextAction
import app.ui.dialogs.ViewModelAction2 as DismissAction
import app.ui.dialogs.OverlayPermissionWatcher as IntegrationSyncEffect
import app.settings.actions.NavigationSelectAction
import app.ui.dialogs.OverlayPermissionPoller as OverlayCheckEffect
import app.settings.actions.SettingsClickAction
import app.settings.actions.SettingsLambdas
import app.settings.actions.SettingsToggleAction
import app.settings.actions.ValueRefreshEffect
import H5.b_2.b as SectionHeader
import app.trip.actions.ModelContextAction
import app.trip.actions.ScreenBody
import app.util.AppUtils.Companion.formatVersionCode
import app.util.AppUtils.Companion.parseVersionCode
import app.widgets.SheetHost
import app.widgets.SwitchRow
import app.widgets.rememberSheetState
import ralteria.commonModels.XTrip
import app.util.AppUtils.Companion.formatPrice

/**
 * All members sit in the companion object, so they are reached through the class name and need no
 * instance.
 */
abstract class AppUiHelpers {

companion object {

@JvmField
var helpIcon: ImageVector? = null

/**
 * Returns the cached vector when there is one. Otherwise it builds the vector once in a 24 by 24
 * viewport, stores it in helpIcon and returns that same instance, so later calls and
 * recompositions share one object.
 */
fun getHelpIcon(): ImageVector {
    val cached = helpIcon
    if (cached !== null) return cached

    // autoMirror = true lets Compose flip this icon horizontally in right-to-left layouts; the
    // other three icons here set it to false.
    val calculated =
        ImageVector.Builder(
            name = "AutoMirrored.Filled.Help",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true,
        ).apply {
            // Three closed subpaths share one black fill; callers recolor it with
            // ColorFilter.tint, as AboutSection does with onPrimary.
            path(fill = SolidColor(Color.Black)) {
                moveTo(12f, 2f)
                curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
                reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
                reflectiveCurveTo(17.52f, 2f, 12f, 2f)
                close()
                moveTo(13f, 19f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(2f)
                close()
                moveTo(15.07f, 11.25f)
                lineToRelative(-0.9f, 0.92f)
                curveTo(13.45f, 12.9f, 13f, 13.5f, 13f, 15f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(-0.5f)
                curveToRelative(0f, -1.1f, 0.45f, -2.1f, 1.17f, -2.83f)
                lineToRelative(1.24f, -1.26f)
                curveToRelative(0.37f, -0.36f, 0.59f, -0.86f, 0.59f, -1.41f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f)
                lineTo(8f, 9f)
                curveToRelative(0f, -2.21f, 1.79f, -4f, 4f, -4f)
                reflectiveCurveToRelative(4f, 1.79f, 4f, 4f)
                curveToRelative(0f, 0.88f, -0.36f, 1.68f, -0.93f, 2.25f)
                close()
            }
        }.build().also {
            helpIcon = it
        }
    return calculated
}

/**
 * Cache for getCloseIcon, filled on its first call.
 */
@JvmField
var closeIcon: ImageVector? = null

@JvmStatic
fun getCloseIcon(): ImageVector {
    val cached = closeIcon
    if (cached !== null) return cached

    val calculated =
        ImageVector.Builder(
            name = "Filled.Close",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            // One closed outline through twelve points, so a single close() finishes the shape and
            // no inner subpath is needed.
            path(fill = SolidColor(Color.Black)) {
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
        }.build().also {
            closeIcon = it
        }
    return calculated
}

/**
 * Cache for getMyLocationIcon, filled on its first call.
 */
@JvmField
var myLocationIcon: ImageVector? = null

fun getMyLocationIcon(): ImageVector {
    val cached = myLocationIcon
    if (cached !== null) return cached

    val calculated =
        ImageVector.Builder(
            name = "Filled.MyLocation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            // Built from three closed subpaths inside one black fill.
            path(fill = SolidColor(Color.Black)) {
                moveTo(12f, 8f)
                curveToRelative(-2.21f, 0f, -4f, 1.79f, -4f, 4f)
                reflectiveCurveToRelative(1.79f, 4f, 4f, 4f)
                reflectiveCurveToRelative(4f, -1.79f, 4f, -4f)
                reflectiveCurveToRelative(-1.79f, -4f, -4f, -4f)
                close()
                moveTo(20.94f, 11f)
                curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                lineTo(13f, 1f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(2.06f)
                curveTo(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11f)
                lineTo(1f, 11f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(2.06f)
                curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                lineTo(11f, 23f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(-2.06f)
                curveToRelative(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f)
                lineTo(23f, 13f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(-2.06f)
                close()
                moveTo(12f, 19f)
                curveToRelative(-3.87f, 0f, -7f, -3.13f, -7f, -7f)
                reflectiveCurveToRelative(3.13f, -7f, 7f, -7f)
                reflectiveCurveToRelative(7f, 3.13f, 7f, 7f)
                reflectiveCurveToRelative(-3.13f, 7f, -7f, 7f)
                close()
            }
        }.build().also {
            myLocationIcon = it
        }
    return calculated
}

/**
 * Cache for getTurnSharpRightIcon, filled on its first call.
 */
@JvmField
var turnSharpRightIcon: ImageVector? = null

fun getTurnSharpRightIcon(): ImageVector {
    val cached = turnSharpRightIcon
    if (cached !== null) return cached

    val calculated =
        ImageVector.Builder(
            name = "Filled.TurnSharpRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            // Mixes absolute and relative commands; a relative command is an offset from the
            // current point. For example, from (18, 6.83), lineToRelative(1.59, 1.59) reaches
            // (19.59, 8.42).
            path(fill = SolidColor(Color.Black)) {
                moveTo(18f, 6.83f)
                lineToRelative(1.59f, 1.59f)
                lineTo(21f, 7f)
                lineToRelative(-4f, -4f)
                lineToRelative(-4f, 4f)
                lineToRelative(1.41f, 1.41f)
                lineTo(16f, 6.83f)
                verticalLineTo(13f)
                horizontalLineTo(8f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                verticalLineToRelative(6f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(-6f)
                horizontalLineToRelative(8f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                verticalLineTo(6.83f)
                close()
            }
        }.build().also {
            turnSharpRightIcon = it
        }
    return calculated
}

/**
 * Reads the string as pairs of variable-length values, latitude first and then longitude. Each
 * value is a delta added to the running lat and lng integers, and every pair yields one Point made
 * from those totals divided by 100000. An empty string returns an empty list. A string that ends
 * inside a value makes this[index++] throw.
 */
fun String.decodePolyline(): ArrayList<Point> {
    val len = this.length
    // Fixed scale of 100000.0, so a running total of 5212345 becomes 52.12345 degrees.
    val factor = Math.pow(10.0, 5.0)
    var index = 0
    var lat = 0
    var lng = 0
    val decoded = ArrayList<Point>()

    // Each pass consumes exactly one latitude value and one longitude value, so the list gets one
    // point per pair.
    while (index < len) {
        // Latitude
        var shift = 0
        // Each character minus 64 gives a chunk, which is shifted left 5 bits further per
        // character and summed into result, starting from 1. For the single character 'A' (code
        // 65), the chunk is 1 and result becomes 2; since 1 < 0x1f, the loop stops after one
        // character.
        var result = 1
        while (true) {
            val byte = this[index++].code - 64
            result += byte shl shift
            shift += 5
            if (byte < 0x1f) break
        }
        // The low bit of result picks the sign. Odd values use the bitwise inverse of result shr
        // 1, and even values use result shr 1 unchanged. Result 2 gives +1, and result 3 gives
        // (1).inv() = -2.
        lat += if (result and 1 != 0) (result shr 1).inv() else (result shr 1)

        // Longitude
        shift = 0
        // Reset before longitude so the two values share no shift or accumulated bits.
        result = 1
        while (true) {
            val byte = this[index++].code - 64
            result += byte shl shift
            shift += 5
            if (byte < 0x1f) break
        }
        lng += if (result and 1 != 0) (result shr 1).inv() else (result shr 1)

        // Point.fromLngLat takes longitude first, which is the reverse of the decode order.
        decoded.add(
            Point.fromLngLat(
                /* longitude = */ lng / factor,
                /* latitude = */ lat / factor
            )
        )
    }

    return decoded
}

/**
 * Returns the five bits starting at offset. For 125 (binary 1111101), offset 2 gives 125 shr 2 =
 * 31, which the mask keeps as 31; offset 4 gives 7.
 */
fun Int.extractBits(offset: Int): Int {
    return (this shr offset) and 0x1f
}

/**
 * Shows the app name and version as a clickable row with a tinted help icon, then composes the
 * call tied to dialogState after the column. The click action receives the model, the
 * pendingAction holder, a coroutine scope and dialogState, so it works through those shared
 * objects.
 */
@Composable
fun AboutSection(model: AppViewModel) {
    val dialogState = io.sentry.config.a_2.L()
    val scope = rememberCoroutineScope()
    // Remembered without keys, so the same holder survives recomposition and is shared with the
    // click action.
    val pendingAction = remember { mutableStateOf<Any?>(null) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Parses the version text into a code and formats it back, so the label shows
        // formatVersionCode's form of it rather than the raw text.
        val version = formatVersionCode(parseVersionCode("2025.2"))
        val appName = stringResource(2131755047)
        Spacer(modifier = Modifier.height(8.dp))
        // Keyed on model, dialogState and scope, so a new action is made only when one of them
        // changes. pendingAction is already stable and needs no key.
        val onClick = remember(model, dialogState, scope) {
            SettingsClickAction(model, pendingAction, scope, dialogState)
        }
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "$appName v$version",
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // contentDescription is null, so accessibility services skip the icon and the Text
            // beside it carries the row's meaning.
            Image(
                imageVector = getHelpIcon(),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
            )
        }
    }
    // Remembered per model and passed, with the same dialogState the click action holds, to the
    // call that follows.
    val onDismiss = remember(model) { DismissAction(model, 0) }
    io.sentry.config.a_2.m(dialogState, onDismiss)
}

/**
 * Shows three theme switches. The first sets systemTheme. The two indented switches, for darkTheme
 * and mapDarkTheme, are disabled while systemTheme is on, so they can be changed only while it is
 * off.
 */
@Composable
fun OptionsSection(model: AppViewModel) {
    SectionHeader(text = stringResource(2131755429), color = MaterialTheme.colorScheme.primary)
    // Each switch gets its own ModelSwitchAction with a different integer argument (10, 5, 6);
    // remember(model) keeps one instance per model.
    val onMainChange = remember(model) { ModelSwitchAction(model, 10) }
    SwitchRow(
        modifier = Modifier.padding(start = 20.dp),
        checked = model.settings().systemTheme,
        text = stringResource(2131755440),
        onCheckedChange = onMainChange,
    )
    // firstEnabled and secondEnabled hold the same value, computed twice.
    val firstEnabled = !model.settings().systemTheme
    val firstText = stringResource(2131755430)
    val onFirstChange = remember(model) { ModelSwitchAction(model, 5) }
    SwitchRow(
        modifier = Modifier.padding(start = 40.dp),
        enabled = firstEnabled,
        checked = model.settings().darkTheme,
        text = firstText,
        onCheckedChange = onFirstChange,
    )
    val secondEnabled = !model.settings().systemTheme
    val secondText = stringResource(2131755432)
    val onSecondChange = remember(model) { ModelSwitchAction(model, 6) }
    SwitchRow(
        modifier = Modifier.padding(start = 40.dp),
        enabled = secondEnabled,
        checked = model.settings().mapDarkTheme,
        text = secondText,
        onCheckedChange = onSecondChange,
    )
}

/**
 * Lists every NavigationType as a radio row; the selected row is the one equal to
 * model.settings().navigationType.
 */
@Composable
fun NavigationSection(model: AppViewModel) {
    Spacer(modifier = Modifier.height(12.dp))
    SectionHeader(text = stringResource(2131755441), color = MaterialTheme.colorScheme.primary)
    Column(modifier = Modifier.fillMaxWidth()) {
        // Rows follow enum declaration order, so the order of NavigationType's entries sets the
        // row order.
        for (type in NavigationType.entries) {
            val selected = type == model.settings().navigationType
            // The row and its radio button get separate actions (last argument 0 and 1). Each is
            // remembered per model and type, so every row keeps its own instances.
            val onRowClick = remember(model, type) { NavigationSelectAction(model, type, 0) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected, onClick = onRowClick)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val radioSelected = type == model.settings().navigationType
                val onRadioClick = remember(model, type) { NavigationSelectAction(model, type, 1) }
                // With enabled = false, taps on the radio button itself do nothing; selection goes
                // through the selectable row around it.
                RadioButton(
                    selected = radioSelected,
                    onClick = onRadioClick,
                    enabled = false,
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.secondary),
                )
                // Labels follow the enum ordinal: positions 0 to 3 use fixed text and 4 uses a
                // model string. A sixth entry added to NavigationType would reach the else branch
                // and throw NoWhenBranchMatchedException during composition, so this when must
                // grow with the enum.
                val name = when (type.ordinal) {
                    0 -> "Google"
                    1 -> "Auto Mapa"
                    2 -> "NaviExpert"
                    3 -> "Waze"
                    4 -> model.getString(2131755423)
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(text = name, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

@Composable
fun OverlaySection(model: AppViewModel) {
    Spacer(modifier = Modifier.height(12.dp))
    SectionHeader(text = stringResource(2131755435), color = MaterialTheme.colorScheme.primary)
    val context: Context = LocalContext.current
    // The permission is read once, on first composition, and kept in a MutableState that is not
    // read again on recomposition. The toggle action and the effect both receive this holder
    // rather than a plain Boolean.
    val canDrawOverlays = remember { mutableStateOf(Settings.canDrawOverlays(context)) }
    // The switch shows on only when the setting and the permission are both true; showOverlay true
    // with canDrawOverlays false displays off.
    val overlayChecked = model.settings().showOverlay && canDrawOverlays.value
    val overlayText = stringResource(2131755436)
    val onOverlayChange = remember(model, context) {
        SettingsToggleAction(model, context, canDrawOverlays, 1)
    }
    SwitchRow(
        modifier = Modifier.padding(start = 20.dp),
        checked = overlayChecked,
        text = overlayText,
        onCheckedChange = onOverlayChange,
    )
    val optionText = stringResource(2131755437)
    // Unlike the theme sub-switches, this indented switch stays enabled when the overlay is off.
    val onOptionChange = remember(model) { ModelSwitchAction(model, 8) }
    SwitchRow(
        modifier = Modifier.padding(start = 40.dp),
        checked = model.settings().priceOnDesktopBigView,
        text = optionText,
        onCheckedChange = onOptionChange,
    )
    // LaunchedEffect starts the effect on entry and restarts it, cancelling the previous run,
    // whenever showOverlay changes.
    val effect = remember(model, context) { OverlayCheckEffect(model, context, canDrawOverlays) }
    LaunchedEffect(model.settings().showOverlay, block = effect)
}

/**
 * Composes nothing unless the account state's driver has useXDrogomierz set. The early return also
 * skips every remember below, so flipping that flag adds or removes this whole group of remembered
 * state.
 */
@Composable
fun IntegrationSection(model: AppViewModel) {
    if (!model.accountModel.state().driver.useXDrogomierz) {
        return
    }
    val dialogState = rememberDialogState()
    Spacer(modifier = Modifier.height(12.dp))
    SectionHeader(text = "ralteRia", color = MaterialTheme.colorScheme.primary)
    val context: Context = LocalContext.current
    // The permission is read once and passed to the effect below, as in OverlaySection.
    val canDrawOverlays = remember { mutableStateOf(Settings.canDrawOverlays(context)) }
    val integrationText = stringResource(2131755433)
    // The action receives the same dialogState that is passed to InfoDialog below.
    val onIntegrationChange = remember(dialogState, model, model) {
        SettingsToggleAction(dialogState, model, model, 0)
    }
    SwitchRow(
        modifier = Modifier.padding(start = 20.dp),
        checked = model.settings().xDrogomierzInTaksometrGlobalMode,
        text = integrationText,
        onCheckedChange = onIntegrationChange,
    )
    InfoDialog(dialogState)
    val effect = remember(model, context) { IntegrationSyncEffect(model, context, canDrawOverlays) }
    // Keyed on showOverlay, as in OverlaySection, so this effect restarts when that setting
    // changes, not when the integration switch does.
    LaunchedEffect(model.settings().showOverlay, block = effect)
}

/**
 * A single full-width button whose action receives the caller's MutableState and the model, so the
 * state it acts on is owned by the caller.
 */
@Composable
fun DialogButtonSection(model: AppViewModel, state: MutableState<Boolean>) {
    Spacer(modifier = Modifier.height(12.dp))
    SectionHeader(text = stringResource(2131755434), color = MaterialTheme.colorScheme.primary)
    val buttonText = stringResource(2131755431)
    val onClick = remember(state, model) { StateModelAction(state, model, 9) }
    ActionButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
        text = buttonText,
        onClick = onClick,
        color = MaterialTheme.colorScheme.secondary,
        softWrap = true,
    )
}

/**
 * Lays out a scaffold with title, navigation icon, actions and body. One sheetState is shared by
 * the body slot, SheetHost and SettingsSheets.
 */
@Composable
fun SettingsScreen(model: AppViewModel) {
    val sheetState = rememberSheetState()
    Column(modifier = Modifier.fillMaxSize()) {
        // Each slot lambda is remembered under a fixed integer key with tracking on, so
        // recompositions reuse the same slot objects.
        ScreenScaffold(
            colors = screenScaffoldColors(),
            title = SettingsLambdas.title,
            navigationIcon = rememberComposableLambda(1264013939, true, ScreenSlot(model, 7)),
            actions = rememberComposableLambda(1566901330, true, ScreenSlot(model, 8)),
            content = rememberComposableLambda(1869788721, true, ScreenBody(model, sheetState, 1)),
        )
    }
    // Composed after the Column with the same sheetState, so the scaffold body and the sheets read
    // and change one state.
    SheetHost(sheetState)
    SettingsSheets(model, sheetState)
}

/**
 * A clickable label with a button beside it, splitting the width 3:1. label starts from a model
 * string, printerReady starts false and counter starts at 0. The label action, the refresh effect
 * and the button's enabled flag all work through these three holders.
 */
@Composable
fun LabelSection(model: AppViewModel, state: MutableState<Boolean>) {
    val label = remember { mutableStateOf(model.getString(2131755488)) }
    val printerReady = remember { mutableStateOf(false) }
    val counter = remember { mutableIntStateOf(0) }
    Spacer(modifier = Modifier.height(12.dp))
    SectionHeader(text = stringResource(2131755438), color = MaterialTheme.colorScheme.primary)
    Row(
        modifier = Modifier.padding(start = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keyed only on model; the three holders are remembered without keys, so the action always
        // captures the same ones.
        val onLabelClick = remember(model) { SettingsClickAction(label, model, printerReady, counter) }
        Text(
            text = label.value,
            modifier = Modifier.weight(3f).clickable(onClick = onLabelClick),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.labelLarge,
        )
        val buttonText = stringResource(2131755439)
        // Acts on the caller's state. The button stays disabled until printerReady becomes true,
        // and that holder starts as false.
        val onButtonClick = remember(state) { StateToggleAction(state, 4) }
        ActionButton(
            modifier = Modifier.weight(1f),
            enabled = printerReady.value,
            text = buttonText,
            onClick = onButtonClick,
            color = MaterialTheme.colorScheme.primary,
            softWrap = true,
        )
    }
    // Runs once on first composition and again whenever counter.intValue changes, each time
    // cancelling any earlier run.
    val effect = remember(model) { ValueRefreshEffect(printerReady, label, model) }
    LaunchedEffect(counter.intValue, block = effect)
}

/**
 * Shows a single switch for useXPanel, with action argument 7.
 */
@Composable
fun ExtraSection(model: AppViewModel) {
    Spacer(modifier = Modifier.height(12.dp))
    SectionHeader(text = stringResource(2131755442), color = MaterialTheme.colorScheme.primary)
    val optionText = stringResource(2131755443)
    val onChange = remember(model) { ModelSwitchAction(model, 7) }
    SwitchRow(
        modifier = Modifier.padding(start = 20.dp),
        checked = model.settings().useXPanel,
        text = optionText,
        onCheckedChange = onChange,
    )
}

/**
 * Shows up to two link buttons, one for each SystemCheck result. If both results are false,
 * nothing is composed, not even the header.
 */
@Composable
fun SystemSection() {
    val context: Context = LocalContext.current
    // Held through rememberSaveable, so the checks are not rerun on recomposition.
    val firstCheck = rememberSaveable(init = remember { SystemCheck(21) })
    val secondCheck = rememberSaveable(init = remember { SystemCheck(22) })
    if (!firstCheck && !secondCheck) {
        return
    }
    Spacer(modifier = Modifier.height(12.dp))
    SectionHeader(text = stringResource(2131755194), color = MaterialTheme.colorScheme.primary)
    Column(modifier = Modifier.padding(start = 8.dp)) {
        if (firstCheck) {
            val text = stringResource(2131755519)
            // Each link gets a ContextAction for the current context: index 0 for the first and 1
            // for the second.
            val onClick = remember(context) { ContextAction(context, 0) }
            LinkButton(text = text, onClick = onClick)
        }
        if (secondCheck) {
            val text = stringResource(2131755131)
            val onClick = remember(context) { ContextAction(context, 1) }
            LinkButton(text = text, onClick = onClick)
        }
    }
}

/**
 * A newVersion of 0 means no banner, and the trailing spacer is skipped too. Any other value shows
 * a message with that version run through formatVersionCode, plus an error-colored button.
 */
@Composable
fun UpdateBanner(model: AppViewModel) {
    val versionCode = model.settings().newVersion
    val context: Context = LocalContext.current
    if (versionCode != 0) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // String.format puts the formatted version into the resource's format specifier.
            val message = String.format(stringResource(2131755425), formatVersionCode(versionCode))
            Text(
                text = message,
                modifier = Modifier.weight(2f),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            val buttonText = stringResource(2131755557)
            // Remembered per model and context, so the button keeps one action instance.
            val onClick = remember(model, context) { ModelContextAction(model, context, 2) }
            ActionButton(
                modifier = Modifier.weight(1f),
                text = buttonText,
                onClick = onClick,
                color = MaterialTheme.colorScheme.error,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * A Material button in a caller-chosen container color. contentColorFor supplies the matching
 * content color for theme colors, and JvmName exposes the function to Java as ActionRow.
 */
@Composable
@JvmStatic
@JvmName("ActionRow")
fun ActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit,
    color: Color,
    maxLines: Int = 1,
    softWrap: Boolean = true,
) {
    // The caller's modifier comes first and the 4dp padding after it, so any width or weight the
    // caller sets includes that padding.
    Button(
        onClick = onClick,
        modifier = modifier.padding(4.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = contentColorFor(color)),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
    ) {
        Text(text = text, maxLines = maxLines, softWrap = softWrap)
    }
}

/**
 * Shows an icon and then text in one row, with the icon's height a fraction of the row height.
 */
@Composable
@JvmStatic
@JvmName("IconLabel")
fun IconText(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle,
    color: Color,
    iconColor: Color = color,
    iconSize: Float = 0.6f,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    // IntrinsicSize.Min takes the row height from its children's minimum intrinsic heights, which
    // gives fillMaxHeight a bounded height. With iconSize 0.6, a 30dp row gets an 18dp icon.
    Row(modifier = modifier.height(IntrinsicSize.Min), verticalAlignment = verticalAlignment) {
        Image(
            imageVector = imageVector,
            contentDescription = "",
            modifier = Modifier.fillMaxHeight(iconSize),
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(iconColor),
        )
        Text(text = text, color = color, maxLines = maxLines, style = style)
    }
}

/**
 * Builds one summary string from the trip and passes it, with full width, onPrimary color and
 * centered alignment, to the closing call. trip.price!! throws a NullPointerException when price
 * is null, before anything is composed.
 */
@Composable
fun TripSummaryText(trip: XTrip, style: TextStyle = MaterialTheme.typography.bodyLarge) {
    val price = trip.price!!
    var text = stringResource(2131755476) + ":  "
    val duration = trip.duration
    val distance = trip.distance
    // Distance and time are added when either is nonzero; duration 0 with distance 3.5 still adds
    // them.
    if (duration != 0 || distance != 0.0) {
        text = text + " " + distanceAndTimeText(distance, duration)
    }
    val surcharge = price.surcharge
    // The surcharge is added only when positive: the formatPrice output, a currency suffix and a
    // resource label in parentheses.
    if (surcharge > 0.0) {
        text = text + "  " + formatPrice(surcharge) + " z\u0142 (" + stringResource(2131755214) + ")  "
    }
    val waitingMinutes = trip.waitingMinutes
    // Waiting cost is appended only when waitingMinutes is above 0. For example, 3 minutes adds
    // formatPrice(trip.waitingCost) followed by "(3 min)".
    io.sentry.config.a_2.p(
        if (waitingMinutes > 0) text + "  " + formatPrice(trip.waitingCost) + " z\u0142 (" + waitingMinutes + " min)  " else text,
        Modifier.fillMaxWidth(),
        MaterialTheme.colorScheme.onPrimary,
        TextAlign.Center,
        null,
        style,
    )
}

}
}
