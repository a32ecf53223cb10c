/*
 * Holds three untyped values and a label, and as a three-argument function draws one of four
 * Compose layouts chosen by that label, always returning Unit. Label 0 shows a price title and
 * amount for the page index in p1. Label 1 shows a panel whose content follows the permission
 * state. Label 2 shows a message above a refresh text wired to a StateAction, and any other label
 * emits navigation bar items. Each case casts dataA, dataB and dataC to its own types, so a value
 * of the wrong type for the label ends in a ClassCastException.
 */
package app.trip.actions

import androidx.compose.runtime.MutableIntState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import android.content.Context
import app.callbacks.ActionCallback
import app.events.CallbackAction
import app.models.Page
import app.util4.TripDetailsHelper
import navigation.TripNavigation
import app.ui.dialogs.ViewModelAction2 as ViewModelAction
import app.ui.state.StateAction
import app.ui3.Item
import app.ui3.NavigationItemContent
import app.util.AppUtils
import app.viewmodel.coroutines.PermissionState
import app.viewmodel.coroutines.PermissionViewModel
import k0.J_2
import N.G2_2
import N.T_2
import N.f2_2
import N.g2_2
import N.n3_2
import N.o1_2
import N.o3_2
import N.x1_2
import pl.seldetix.ralteria.viewmodels.AppViewModel
import R.N0_2
import ralteria.commonModels.TripPrice as Price
import ralteria.commonModels.XTrip
import R.*
import N.*
import k0.*
import y.*
import Q0.*

class MainScreenLambda(
    private val dataA: Any?,
    private val dataC: Any?,
    private val dataB: Any?,
    private val label: Int,
) : (Any?, Any?, Any?) -> Any? {

    // This is the only secondary constructor, and it always gives label 0, whose case reads dataA
    // and dataC as Price and dataB as XTrip; the primary takes dataC before dataB, and the call
    // keeps each name in its same-named field.
    constructor(dataA: Price, dataB: XTrip, dataC: Price) : this(dataA, dataC, dataB, 0)

    // Labels 0, 1 and 2 each have a case, and every other value, negative ones too, goes to
    // invokeCase3; the arguments are forwarded unchanged.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (label) {
            0 -> invokeCase0(p1, p2, p3)
            1 -> invokeCase1(p1, p2, p3)
            2 -> invokeCase2(p1, p2, p3)
            else -> invokeCase3(p1, p2, p3)
        }
        return Unit
    }

    // Price page: title and formatted amount, chosen by the page index.
    private fun invokeCase0(p1: Any?, p2: Any?, p3: Any?) {
        val page = (p1 as Number).toInt()
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // A bit is added from composer.e(page) only when bits 1 and 2 of changed are both clear: 4
        // if it returns true, else 2. For example, changed 0 with e true gives dirty 4, while
        // changed 2 stays 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.e(page)) 4 else 2) else changed
        // The body is skipped only when dirty masked with 0x13 is exactly 18 and composer.y() is
        // true; dirty 18 or 22 can skip, but dirty 4 never does.
        if ((dirty and 0x13) == 18 && composer.y()) {
            composer.M()
            return
        }
        val alignment = d0.b_2.z
        // Only pages 0 and 1 produce content; any other index passes only through composer.S and
        // composer.q(false).
        when (page) {
            0 -> {
                composer.S(1366522860)
                val measurePolicy = y.s_2.a(y.k_2.c, alignment, composer, 0)
                val compositeKeyHash = composer.P
                val locals = composer.n()
                val columnModifier = d0.a_2.c(composer, d0.m_2.a)
                val nodeFactory = C0.i.b
                composer.W()
                // Every node block in this class follows one order: composer.W(), then composer.m
                // with the node factory when composer.O is true or composer.f0() otherwise, then
                // R.d.R with the measure policy and locals, then h1.i.r under a condition, then
                // R.d.R with the modifier, and only then the children.
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, measurePolicy, C0.i.f)
                R.d.R(composer, locals, C0.i.e)
                val setCompositeKeyHash = C0.i.i
                // h1.i.r runs when composer.O is true or when composer.H() returns something other
                // than the key hash read from composer.P above.
                if (composer.O || composer.H() != compositeKeyHash) {
                    h1.i.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                R.d.R(composer, columnModifier, C0.i.c)
                val title: String
                // The title string id depends on isFinal; each branch passes its own key to
                // composer.S and calls composer.q(false) after reading the string.
                if ((dataA as Price).isFinal) {
                    composer.S(-203013191)
                    title = d6.g_2.b0(2131755106, composer)
                    composer.q(false)
                } else {
                    composer.S(-203010085)
                    title = d6.g_2.b0(2131755067, composer)
                    composer.q(false)
                }
                val typography = o3_2.a
                val titleStyle = (composer.l(typography) as n3_2).k
                G2_2.b(title, null, 0L, 0L, null, 0L, null, W0.i(1), 0L, 0, false, 0, 0, null, titleStyle, composer,
                    0, 0, 65022)
                val fillWidth = androidx.compose.foundation.layout.d.a
                // Here the amount is the trip total, not the price of dataA or dataC, and
                // formatPrice's result gets the suffix " zł".
                val text = AppUtils.formatPrice((dataB as XTrip).totalPrice()) + " zł"
                val amountStyle = (composer.l(typography) as n3_2).e
                val fontWeight = Q0.k_2.t
                io.sentry.config.a_2.p(text, fillWidth, 0L, W0.i(3), fontWeight, amountStyle, composer, 24624, 4)
                composer.q(true)
                composer.q(false)
            }

            // This has the same layout as page 0, but the label uses one fixed string id, isFinal
            // is not read, and the amount comes from dataC's price rather than the trip total.
            1 -> {
                composer.S(1367647540)
                val measurePolicy = y.s_2.a(y.k_2.c, alignment, composer, 0)
                val compositeKeyHash = composer.P
                val locals = composer.n()
                val columnModifier = d0.a_2.c(composer, d0.m_2.a)
                val nodeFactory = C0.i.b
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, measurePolicy, C0.i.f)
                R.d.R(composer, locals, C0.i.e)
                val setCompositeKeyHash = C0.i.i
                if (composer.O || composer.H() != compositeKeyHash) {
                    h1.i.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                R.d.R(composer, columnModifier, C0.i.c)
                val promoLabel = d6.g_2.b0(2131755493, composer)
                val typography = o3_2.a
                val titleStyle = (composer.l(typography) as n3_2).k
                G2_2.b(promoLabel, null, 0L, 0L, null, 0L, null, W0.i(1), 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 0, 0, 65022)
                val fillWidth = androidx.compose.foundation.layout.d.a
                val text = AppUtils.formatPrice((dataC as Price).price) + " zł"
                val amountStyle = (composer.l(typography) as n3_2).e
                val fontWeight = Q0.k_2.t
                io.sentry.config.a_2.p(text, fillWidth, 0L, W0.i(3), fontWeight, amountStyle, composer, 24624, 4)
                composer.q(true)
                composer.q(false)
            }

            else -> {
                composer.S(1368603611)
                composer.q(false)
            }
        }
    }

    // Animated permission panel: title, version and the content for the current permission state.
    private fun invokeCase1(p1: Any?, p2: Any?, p3: Any?) {
        // Only p2 is used; p1 and p3 are ignored, and with no changed-bit test this case never
        // takes the composer.M() early return.
        val composer = p2 as Composer
        val modifier = d0.m_2.a
        val fillModifier = androidx.compose.foundation.layout.d.b(modifier, 1.0f)
        val colors = T_2.a
        val backgroundModifier =
            androidx.compose.foundation.a_2.a(fillModifier, (composer.l(colors) as ColorScheme).a, J_2.a)
        val alignment = d0.b_2.A
        val measurePolicy = y.s_2.a(y.k_2.c, alignment, composer, 48)
        val compositeKeyHash = composer.P
        val locals = composer.n()
        val columnModifier = d0.a_2.c(composer, backgroundModifier)
        val nodeFactory = C0.i.b
        composer.W()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.f0()
        }
        val setMeasurePolicy = C0.i.f
        R.d.R(composer, measurePolicy, setMeasurePolicy)
        val setLocals = C0.i.e
        R.d.R(composer, locals, setLocals)
        val setCompositeKeyHash = C0.i.i
        if (composer.O || composer.H() != compositeKeyHash) {
            h1.i.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = C0.i.c
        R.d.R(composer, columnModifier, setModifier)
        val columnScope = y.u_2.a
        // columnScope.a is called twice, with 1.0f here before the title and with 2.0f for the
        // content column below, both with true.
        y.c_2.b(composer, columnScope.a(modifier, 1.0f, true))
        val title = d6.g_2.b0(2131755047, composer)
        val typography = o3_2.a
        val titleStyle = (composer.l(typography) as n3_2).e
        G2_2.b(title, null, (composer.l(colors) as ColorScheme).b, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composer, 0, 0, 65530)
        val versionModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, 0f, 0.0f, 10f, 5)
        // The version text is "v" in front of the result of u0.c_2.f0 applied to the result of
        // u0.c_2.b0 on the fixed literal.
        val version = "v" + u0.c_2.f0(u0.c_2.b0("2025.2"))
        val versionStyle = (composer.l(typography) as n3_2).j
        G2_2.b(version, versionModifier, (composer.l(colors) as ColorScheme).b, 0L, null, 0L, null, null, 0L, 0, false, 0,
            0, null, versionStyle, composer, 48, 0, 65528)
        composer.S(1338782162)
        composer.q(false)
        y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, 60f))
        val contentModifier = columnScope.a(
            androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d.a, 30f), 2.0f, true
        )
        // This second column is nested in the first and uses y.k_2.d and d0.b_2.z instead of
        // y.k_2.c and d0.b_2.A, with flag 6; it reuses the node factory and setters taken for the
        // outer column.
        val contentPolicy = y.s_2.a(y.k_2.d, d0.b_2.z, composer, 6)
        val contentKeyHash = composer.P
        val contentLocals = composer.n()
        val contentNodeModifier = d0.a_2.c(composer, contentModifier)
        composer.W()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.f0()
        }
        R.d.R(composer, contentPolicy, setMeasurePolicy)
        R.d.R(composer, contentLocals, setLocals)
        if (composer.O || composer.H() != contentKeyHash) {
            h1.i.r(contentKeyHash, composer, contentKeyHash, setCompositeKeyHash)
        }
        R.d.R(composer, contentNodeModifier, setModifier)
        val permissionViewModel = dataA as PermissionViewModel
        // The state is read on every call, so the content follows the current permissionState
        // value; ordinals 0 to 3 each have a branch, and any other ordinal throws.
        val ordinal = (permissionViewModel.permissionState.value as PermissionState).ordinal
        val model = dataC as AppViewModel
        when (ordinal) {
            0 -> {
                composer.S(514594654)
                composer.S(570791933)
                val modelChanged = composer.i(model)
                var onDismiss = composer.H()
                // onDismiss keeps the object returned by composer.H() unless composer.i(model)
                // reports true or that object equals R.l_2.a; only then is a new ViewModelAction
                // with code 3 made and handed to composer.c0.
                if (modelChanged || onDismiss == R.l_2.a) {
                    onDismiss = ViewModelAction(model, 3)
                    composer.c0(onDismiss)
                }
                composer.q(false)
                composer.S(570794307)
                val permissionChanged = composer.i(permissionViewModel)
                val context = dataB as Context
                // Kotlin's or on Booleans does not short-circuit, so composer.i is called for both
                // permissionViewModel and context on every pass, even when the first call already
                // returned true.
                val callbackChanged = permissionChanged or composer.i(context)
                var onResult = composer.H()
                if (callbackChanged || onResult == R.l_2.a) {
                    onResult = ActionCallback(permissionViewModel, 8, context)
                    composer.c0(onResult)
                }
                composer.q(false)
                TripNavigation.PermissionPrompt(
                    onDismiss as () -> Unit,
                    onResult as (Any?) -> Unit,
                    composer,
                    0,
                )
                composer.q(false)
            }

            // Ordinal 1 draws nothing inside the content column.
            1 -> {
                composer.S(514528903)
                composer.q(false)
            }

            2 -> {
                composer.S(570782938)
                // Ordinal 2 hands both view models to PermissionRequestContent with flag 64, while
                // ordinal 3 passes no model, only 0 and the composer.
                TripDetailsHelper.PermissionRequestContent(model, permissionViewModel, composer, 64)
                composer.q(false)
            }

            3 -> {
                composer.S(570785408)
                TripDetailsHelper.PermissionDeniedContent(0, composer)
                composer.q(false)
            }

            else -> {
                composer.S(570781118)
                composer.q(false)
                throw E3.o_2(0)
            }
        }
        composer.q(true)
        composer.q(true)
    }

    // Message with a "refresh payment status" button below it.
    private fun invokeCase2(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Unlike cases 0 and 3, no bit is added from the composer first; changed masked with 0x11
        // must equal 16, so changed 16 may skip when composer.y() is true, while 17 never does.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.M()
            return
        }
        val modifier = d0.m_2.a
        val padding = 8f
        y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, padding))
        val fillWidth = androidx.compose.foundation.layout.d.a
        val typography = o3_2.a
        val messageStyle = (composer.l(typography) as n3_2).j
        val colors = T_2.a
        val messageColor = (composer.l(colors) as ColorScheme).q
        val textAlign = W0.i(3)
        G2_2.b(dataA as String, fillWidth, messageColor, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
            messageStyle, composer, 48, 0, 65016)
        y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, 24f))
        val boxPolicy = y.o_2.e(d0.b_2.p, false)
        val compositeKeyHash = composer.P
        val locals = composer.n()
        val boxModifier = d0.a_2.c(composer, fillWidth)
        val nodeFactory = C0.i.b
        composer.W()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.f0()
        }
        R.d.R(composer, boxPolicy, C0.i.f)
        R.d.R(composer, locals, C0.i.e)
        val setCompositeKeyHash = C0.i.i
        if (composer.O || composer.H() != compositeKeyHash) {
            h1.i.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        R.d.R(composer, boxModifier, C0.i.c)
        val buttonBackground = androidx.compose.foundation.a_2.a(
            modifier,
            k0.u_2.b(0.6f, (composer.l(colors) as ColorScheme).f),
            (composer.l(g2_2.a) as f2_2).c,
        )
        composer.S(801488717)
        var onClick = composer.H()
        // Unlike the callbacks in cases 1 and 3, nothing is compared here: a StateAction with code
        // 1 is made from dataC and dataB only when composer.H() returns R.l_2.a, and otherwise the
        // returned object is used as is.
        if (onClick == R.l_2.a) {
            val state = dataC as MutableState<*>
            val counter = dataB as MutableIntState
            onClick = StateAction(state, counter, 1)
            composer.c0(onClick)
        }
        composer.q(false)
        val buttonModifier = androidx.compose.foundation.layout.c_2.g(
            androidx.compose.foundation.a_2.d(buttonBackground, false, null, onClick as () -> Unit, 7),
            padding,
        )
        val buttonStyle = (composer.l(typography) as n3_2).l
        G2_2.b("Odśwież status płatności", buttonModifier, k0.u_2.b(0.8f, (composer.l(colors) as ColorScheme).g), 0L,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 6, 0, 65528)
        composer.q(true)
    }

    // Navigation bar items; the item of the current page is highlighted.
    private fun invokeCase3(p1: Any?, p2: Any?, p3: Any?) {
        val rowScope = p1 as androidx.compose.foundation.layout.RowScope
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // As in case 0, a bit is added only when bits 1 and 2 are clear, here from
        // composer.g(rowScope), so changed 0 becomes 4 or 2.
        if ((6 and changed) == 0) {
            changed = changed or (if (composer.g(rowScope)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && composer.y()) {
            composer.M()
            return
        }
        // One navigation item is emitted per entry of dataB's value, in list order, and an empty
        // list emits none; dataA and dataC are read again on each pass.
        for (item in (dataB as N0_2<*>).value as List<Item>) {
            val page = item.page
            val currentPage = dataA as Page
            val itemColor: Long
            // The current page's item takes colour a of the scheme, and every other item gets
            // k0.u_2.b with 0.8f on colour o.
            if (currentPage == page) {
                composer.S(210815798)
                itemColor = (composer.l(T_2.a) as ColorScheme).a
                composer.q(false)
            } else {
                composer.S(210817985)
                itemColor = k0.u_2.b(0.8f, (composer.l(T_2.a) as ColorScheme).o)
                composer.q(false)
            }
            val isSelected = currentPage == item.page
            val colors = T_2.a
            val indicatorColor = (composer.l(colors) as ColorScheme).n
            val unspecified = k0.u_2.h
            val colorScheme = composer.l(colors) as ColorScheme
            // The navigation bar item colours of the colour scheme (their expanded body is in MainScreenLambdaInternals.kt).
            val defaults = R.composeOn(composer) { androidx.compose.material3.NavigationBarItemDefaults.colors() }
            // 16L is the unspecified color; it falls back to the defaults.
            val selectedIconColor = if (unspecified != 16L) unspecified else defaults.a
            val selectedTextColor = if (unspecified != 16L) unspecified else defaults.b
            // Only the indicator tests its own value, colour n of the scheme; the other six all
            // test k0.u_2.h, so those six either all keep it or all take their defaults.
            val selectedIndicatorColor = if (indicatorColor != 16L) indicatorColor else defaults.c
            val unselectedIconColor = if (unspecified != 16L) unspecified else defaults.d
            val unselectedTextColor = if (unspecified != 16L) unspecified else defaults.e
            val disabledIconColor = if (unspecified != 16L) unspecified else defaults.f
            val disabledTextColor = if (unspecified != 16L) unspecified else defaults.g
            val itemColors = o1_2(
                selectedIconColor,
                selectedTextColor,
                selectedIndicatorColor,
                unselectedIconColor,
                unselectedTextColor,
                disabledIconColor,
                disabledTextColor,
            )
            composer.S(210822470)
            val onSelect = dataC as (Any?) -> Unit
            // Both composer.g calls always run; a new CallbackAction with code 14 for this item is
            // made when either returns true or when composer.H() returns R.l_2.a.
            val selectChanged = composer.g(onSelect) or composer.g(item)
            var onClick = composer.H()
            if (selectChanged || onClick == R.l_2.a) {
                onClick = CallbackAction(onSelect, 14, item)
                composer.c0(onClick)
            }
            composer.q(false)
            // The last argument keeps bits 1 to 3 of changed and sets the bits of 0x180c00; for
            // example, changed 4 gives 0x180c04.
            x1_2.b(
                rowScope,
                isSelected,
                onClick as () -> Unit,
                Z.b_2.b(-1579866936, NavigationItemContent(item, itemColor, 0), composer),
                null,
                false,
                Z.b_2.b(59310987, NavigationItemContent(item, itemColor, 1), composer),
                false,
                itemColors,
                composer,
                (changed and 0xe) or 0x180c00,
            )
        }
    }
}
