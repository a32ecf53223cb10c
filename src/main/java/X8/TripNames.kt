// The app's classes of package X8 under their shrunk names (kind D), written from their call sites in app/factory/TripUi.kt and
// app/util4/TripDetailsHelper.kt. The map's data and w0_2 stand in for app/ui3/MapComposablesKt.kt's route map (out of the build).
@file:Suppress("UNCHECKED_CAST")

package X8

import androidx.compose.runtime.internal.ComposableLambda
import R.composeOn
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import app.ui3.XMapIcon
import app.util.AppUtils
import app.util4.TripDetailsHelper
import ralteria.commonModels.XPoint

/** A field's label in [color]. */
class D_2(val label: String, val color: Long) : (Any?, Any?) -> Any? {
    /**
     * Draws the label as Text, reading the Long's bits as a packed Compose colour. The composer
     * arrives as Any? and is cast.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = composeOn(composer as Composer) { Text(label, color = Color(color.toULong())) }
}

/**
 * The lambda below is created once, when g_2 is first used, and shared. It is typed Any, so
 * callers cast it before invoking it.
 */
object g_2 {
    /** The phone field's icon. */
    @JvmField val a: Any = { composer: Composer, changed: Int -> composeOn(composer) { Icon(Icons.Filled.Phone, null) } }
}

/** Where the map looks: the first-commit route map's CameraPosition (R8's defaults form leaves nothing else to set). */
typealias z0 = app.ui3.CameraPosition
/**
 * Builds a CameraPosition from the point and the zoom level alone.
 */
fun z0(location: XPoint, zoom: Double, default: Int, unused: Int) = app.ui3.CameraPosition(location, zoom)

/** A route drawn on the map: the map's XMapPolyline, its colour given as a packed Compose colour. */
typealias B0_2 = app.ui3.XMapPolyline
/**
 * The Long is read as a packed Compose colour and converted to an ARGB Int. The points are copied
 * into a new list, so later changes to the caller's list do not reach the polyline.
 */
fun B0_2(color: Long, points: List<*>) = app.ui3.XMapPolyline(Color(color.toULong()).toArgb(), ArrayList(points))

/**
 * A null modifier becomes the empty Modifier, and the other arguments pass to routeMapContent as
 * given, inside composeOn.
 */
object w0_2 {
    /** The route map: the first-commit routeMapContent of app/ui3/MapComposablesKt.kt. */
    @JvmStatic fun e(modifier: Modifier?, camera: z0, markers: List<XMapIcon>, first: B0_2?, second: B0_2?, selected: Int, padding: Float,
                     style: app.ui3.MapConfig, composer: Composer, changed: Int) =
        composeOn(composer) { app.ui3.routeMapContent(modifier ?: Modifier, camera, markers, first, second, selected, padding, style) }
}

typealias m_2 = NestedScrollConnection

/**
 * A collapsing header's state: the content's [a] scroll, the main part's visible height [b], its full height [c] and the
 * header's whole height [d_2], in pixels.
 */
class Q_2(val a: ScrollState) {
    /**
     * All three start at 0, which means not yet measured.
     */
    val b = mutableIntStateOf(0)
    /**
     * Set once, from the first nonzero height that O_2 records for the main part, so it keeps the
     * expanded height afterwards.
     */
    val c = mutableIntStateOf(0)
    val d_2 = mutableIntStateOf(0)
}

/** A header height of [state] in Dp: the main part's visible height (kind 0) or the whole header's (kind 1). */
class N_2(val density: Density, val state: Q_2, val kind: Int) : () -> Any? {
    /**
     * Reads intValue while running, so a snapshot reader such as derivedStateOf tracks the height.
     * toDp divides pixels by the density: 300 px at density 2 gives 150 dp. Any kind but 0 reads
     * d_2.
     */
    override fun invoke(): Any? = with(density) { (if (kind == 0) state.b else state.d_2).intValue.toDp() }
}

/** A header part placed: the whole header (kind 0) gives its height; the main part (kind 1) its full height, when first measured. */
class O_2(val state: Q_2, val kind: Int) : (Any?) -> Any? {
    /**
     * Placement callback for the two header parts. The argument must be LayoutCoordinates, whose
     * size is in pixels.
     */
    override fun invoke(coordinates: Any?): Any? {
        val height = (coordinates as LayoutCoordinates).size.height
        // Kind 0 overwrites d_2 on every placement. Otherwise c is written only while still 0:
        // with heights 240 then 120 it keeps 240, and a first height of 0 leaves it open for the
        // next placement.
        if (kind == 0) state.d_2.intValue = height else if (state.c.intValue == 0) state.c.intValue = height
        return Unit
    }
}

/** Restarts TripDetailsHelper.CollapsingHeaderLayout. */
class P_2(
    val modifier: Modifier?, val state: Q_2, val sticky: Any, val main: Any, val bottom: Any?, val collapsible: Any, val changed: Int,
    val defaults: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Reruns CollapsingHeaderLayout with its last arguments. The four slots must be
     * ComposableLambda instances and only bottom may be null. defaults passes through unchanged,
     * and the lowest changed bit forces the call.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? = TripDetailsHelper.CollapsingHeaderLayout(modifier, state,
        sticky as ComposableLambda, main as ComposableLambda, bottom as ComposableLambda?, collapsible as ComposableLambda, composer as Composer, R.d.V(changed or 1), defaults)
}

/** Restarts TripDetailsHelper.SearchTextField. */
class d0_2(val modifier: Modifier, val value: TextFieldValue, val onValueChange: (Any?) -> Any?, val onDone: ((Any?) -> Any?)?, val changed: Int,
           val defaults: Int, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Reruns SearchTextField the same way. onDone may be null, and defaults passes through
     * unchanged.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        TripDetailsHelper.SearchTextField(modifier, value, onValueChange, onDone, composer as Composer, R.d.V(changed or 1), defaults)
}

/**
 * Both lambdas are created once, when f_2 is first used. The placeholder resolves its string at
 * each composition, so it follows the current configuration.
 */
object f_2 {
    /** The tax id field's placeholder and icon. */
    @JvmField val a: Any = { composer: Composer, changed: Int -> composeOn(composer) { Text(stringResource(pl.seldetix.ralteria.R.string.payment_tax_id)) } }
    @JvmField val b: Any = { composer: Composer, changed: Int -> composeOn(composer) { Icon(Icons.Filled.Search, null) } }
}

/** A number field's text (the surcharges dialog's percentage and amount). */
typealias a0_2 = MutableState<TextFieldValue>
/**
 * Has the same type as a0_2, so either name can be used for the other.
 */
typealias c0_2 = MutableState<TextFieldValue>

/**
 * remember has no key, so value sets the text only at first composition and a later value does not
 * reset it. 0 gives an empty field and 15 gives "15".
 */
object Z_2 {
    /** The percentage field, starting at [value] (empty for 0). */
    @JvmStatic fun b(value: Int, composer: Composer, default: Int): a0_2 =
        composeOn(composer) { remember { mutableStateOf(TextFieldValue(if (value == 0) "" else value.toString())) } }
}

/**
 * Also keyless: 0.0 gives an empty field and anything else the text from AppUtils.formatPrice,
 * fixed from the first composition.
 */
object b0_2 {
    /** The amount field, starting at [value] (empty for 0). */
    @JvmStatic fun b(value: Double, default: Int, composer: Composer): c0_2 =
        composeOn(composer) { remember { mutableStateOf(TextFieldValue(if (value == 0.0) "" else AppUtils.formatPrice(value))) } }
}
